/*
 * Declares the Retrofit endpoints for buying. It can list goods, create a payment order for an ID,
 * and check that order's payment result. Each call returns an RxJava Observable of a BaseResponse.
 */
package org.yy.moto.buy.api;

import java.util.List;

import org.yy.moto.base.api.BaseResponse;
import org.yy.moto.base.api.bean.ID;
import org.yy.moto.buy.api.bean.BuyResult;
import org.yy.moto.buy.api.bean.Goods;
import org.yy.moto.buy.api.bean.Order;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface BuyApi {

    @POST("goods/list")
    Observable<BaseResponse<List<Goods>>> goods();

    @POST("pay/order")
    Observable<BaseResponse<Order>> order(@Body ID body);

    @POST("pay/check")
    Observable<BaseResponse<BuyResult>> check(@Body ID body);
}
