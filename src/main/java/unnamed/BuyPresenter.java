/*
 * Issues the three purchase calls through one BuyApi, and Forward turns each BaseResponse into a
 * RequestCallback result. The calls chain by data: loadGoods yields Goods, createOrder takes one
 * Goods and yields an Order, and queryPayResult takes that Order. Every request goes through
 * addSubscription, and destroy hands them all to onUnsubscribe.
 */
package unnamed;

import java.util.List;

import org.yy.moto.base.api.ApiRetrofit;
import org.yy.moto.base.api.BaseRepository;
import org.yy.moto.base.api.BaseResponse;
import org.yy.moto.base.api.BaseSubscriber;
import org.yy.moto.base.api.bean.ID;
import org.yy.moto.buy.api.BuyApi;
import org.yy.moto.buy.api.bean.BuyResult;
import org.yy.moto.buy.api.bean.Goods;
import org.yy.moto.buy.api.bean.Order;

/**
 * Purchase requests of the pay screen: goods, order, payment check.
 */
public class BuyPresenter extends BaseRepository {
    /**
     * Built once per instance from the shared ApiRetrofit instance.
     */
    public final BuyApi api = ApiRetrofit.getInstance().getApi(BuyApi.class);

    public void loadGoods(RequestCallback<List<Goods>> callback) {
        addSubscription(api.goods(), new Forward<List<Goods>>(callback));
    }

    public void createOrder(Goods goods, RequestCallback<Order> callback) {
        // Only the goods' _id is sent, wrapped in an ID body.
        addSubscription(api.order(new ID(goods._id)), new Forward<Order>(callback));
    }

    public void queryPayResult(Order order, RequestCallback<BuyResult> callback) {
        addSubscription(api.check(new ID(order.orderId)), new Forward<BuyResult>(callback));
    }

    public void destroy() {
        onUnsubscribe();
    }

    /**
     * Hands a response's data or error text to the callback.
     */
    public static class Forward<T> extends BaseSubscriber<BaseResponse<T>> {
        public final RequestCallback<T> callback;

        public Forward(RequestCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(BaseResponse<T> response) {
            callback.onSuccess(response.data);
        }

        @Override
        public void onError(int code, String msg) {
            // The numeric code is dropped, so the callback sees only the message text.
            callback.onError(msg);
        }
    }
}
