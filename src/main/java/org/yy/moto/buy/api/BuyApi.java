package org.yy.moto.buy.api;

import java.util.List;

import org.yy.moto.base.api.BaseResponse;
import org.yy.moto.base.api.bean.ID;
import org.yy.moto.buy.api.bean.BuyResult;
import org.yy.moto.buy.api.bean.Goods;
import org.yy.moto.buy.api.bean.Order;

import unnamed.ax;
import unnamed.lx;
import unnamed.ux;

/**
 * Purchase endpoints. Order and check both take an ID body, and every call returns a wrapped
 * response.
 */
public interface BuyApi {

    @lx("goods/list")
    ux<BaseResponse<List<Goods>>> goods();

    @lx("pay/order")
    ux<BaseResponse<Order>> order(@ax ID body);

    @lx("pay/check")
    ux<BaseResponse<BuyResult>> check(@ax ID body);
}
