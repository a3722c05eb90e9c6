/*
 * Purchase screen: loads goods into a list, creates an order for the chosen item, hands the
 * order's payment fields to the payment SDK, then confirms the payment with the server. The
 * payment result comes back as a PayEvent over the event bus, and only that triggers pay(). The
 * order from createOrder is kept in a field so pay() can query it. LoadSir switches the page
 * between loading, error and content, and its reload action loads the goods again.
 */
package org.yy.moto.buy;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;

import org.yy.moto.R;
import org.yy.moto.base.BaseActivity;
import org.yy.moto.base.MAppliction;
import org.yy.moto.buy.api.bean.BuyResult;
import org.yy.moto.buy.api.bean.Goods;
import org.yy.moto.buy.api.bean.Order;
import org.yy.moto.web.WebActivity;

import unnamed.ActivityViewBinding;
import unnamed.AppLog;
import unnamed.BuyPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.ErrorCallback;
import unnamed.GoodsAdapter;
import unnamed.GoodsSelectListener;
import unnamed.LoadingCallback;
import unnamed.PayEvent;
import unnamed.RequestCallback;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;
import unnamed.WxApiFactory;

public class BuyActivity extends BaseActivity {
    public ActivityViewBinding binding;
    public BuyPresenter presenter;
    public GoodsAdapter goodsAdapter;
    public Order order;
    public LoadService loadService;

    /**
     * Only a SUCCESS result leads on to the server check; any other result ends the flow with no
     * message.
     */
    @Subscribe
    public void handlePayResult(PayEvent event) {
        AppLog.debug("handlePayResult " + event);
        if (event.result == PayEvent.SUCCESS) {
            pay();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Registered before loadGoods runs, since loadGoods shows its callbacks at once; tapping
        // the error page calls loadGoods again.
        loadService = LoadSir.getDefault().register(this, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadGoods();
            }
        });
        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement checkbox must be ticked before any order is created.
                if (!binding.checkbox.isChecked()) {
                    ToastUtil.showToast(R.string.no_check);
                    return;
                }
                showLoading();
                presenter.createOrder(goodsAdapter.getSelected(), new RequestCallback<Order>() {
                    @Override
                    public void onSuccess(Order order) {
                        dismissLoading();
                        // Kept so that handlePayResult can confirm this order once the payment
                        // result arrives.
                        BuyActivity.this.order = order;
                        // Each signed field from the server order is copied into the pay request
                        // unchanged, and the request is then sent through the shared API object.
                        PayReq req = new PayReq();
                        req.appId = order.appId;
                        req.partnerId = order.partnerId;
                        req.prepayId = order.prepayId;
                        req.nonceStr = order.nonceStr;
                        req.timeStamp = order.timeStamp;
                        req.packageValue = order.packageValue;
                        req.sign = order.sign;
                        WxApiFactory.getApi().sendReq(req);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(R.string.buy_error);
                        dismissLoading();
                    }
                });
            }
        });
        binding.agreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(BuyActivity.this, "https://app.example/public/vip_protocol.html");
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter is created before loadGoods, which uses it straight away.
        presenter = new BuyPresenter();
        loadGoods();
        // This registration is matched by unregister in onDestroy; without it, PayEvent would
        // never reach handlePayResult.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing until createOrder has stored an order. When the server reports pay_status true,
     * the global user is replaced, the BuyResult is posted on the event bus and the screen closes.
     * When it reports false, only the loading dialog is hidden.
     */
    public final void pay() {
        if (order != null) {
            showLoading();
            presenter.queryPayResult(order, new RequestCallback<BuyResult>() {
                @Override
                public void onSuccess(BuyResult data) {
                    dismissLoading();
                    if (data.pay_status) {
                        MAppliction.user = data.user;
                        EventBus.getDefault().post(data);
                        ToastUtil.showToast(R.string.buy_success);
                        BuyActivity.this.finish();
                    }
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.showToast(R.string.buy_orders);
                    dismissLoading();
                }
            });
        }
    }

    public final void loadGoods() {
        loadService.showCallback(LoadingCallback.class);
        presenter.loadGoods(new RequestCallback<List<Goods>>() {
            @Override
            public void onSuccess(List<Goods> data) {
                // A new adapter is built on each load, and its listener keeps the price text in
                // step with the chosen item.
                goodsAdapter = new GoodsAdapter(data, new GoodsSelectListener<Goods>() {
                    @Override
                    public void onSelected(Goods goods) {
                        binding.goodsText.setText(goods.price);
                    }
                });
                binding.recyclerView.setAdapter(goodsAdapter);
                // The price of the adapter's initial selection is shown straight away, before the
                // user picks anything.
                binding.goodsText.setText(goodsAdapter.getSelected().price);
                loadService.showSuccess();
            }

            @Override
            public void onError(String msg) {
                loadService.showCallback(ErrorCallback.class);
            }
        });
    }
}
