/*
 * Drives BuyActivity in Robolectric against the AppServer that ServerTest starts, logged in as a
 * fresh WeChat user. Setup makes RxJava io work run on the test thread. It also wraps the WeChat
 * API in a proxy: every sendReq lands in sent instead of reaching the SDK, and all other calls
 * pass through to the real object. Tests load the goods list, pick an item and pay, then feed a
 * PayResp back through weChatAnswersPaid. BuyResult events posted on the EventBus, where
 * ServerTest registers the test, are collected in results.
 */
package org.yy.moto.buy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.yy.moto.R;
import org.yy.moto.base.MAppliction;
import org.yy.moto.buy.api.bean.BuyResult;
import org.yy.moto.login.api.bean.User;
import org.yy.moto.server.AppServer;
import org.yy.moto.server.ServerTest;
import org.yy.moto.wxapi.WXPayEntryActivity;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import unnamed.ToastUtil;
import unnamed.WxApiFactory;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest extends ServerTest {
    /**
     * Requests the proxied api received; JUnit builds a new test instance per method, so each test
     * starts with an empty list.
     */
    final List<BaseReq> sent = new ArrayList<>();
    /**
     * BuyResult events delivered to onBuyResult, in arrival order.
     */
    final List<BuyResult> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the io work runs on the test thread; its answer arrives when the main looper idles
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // Needs the running server, which is there because JUnit runs the superclass's startServer
        // before this subclass's @Before.
        User user = wxlogin("buyer");
        MAppliction.userToken = user.token;
        MAppliction.user = user;
        // without the WeChat app the SDK sends nothing: record what reaches it
        WxApiFactory.register(RuntimeEnvironment.getApplication());
        IWXAPI real = WxApiFactory.api;
        // The proxy answers sendReq with List.add's result, which is true, so the caller sees a
        // sent request; every other method is forwarded to real with the same arguments.
        WxApiFactory.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (p, m, args) ->
                        m.getName().equals("sendReq") ? sent.add((BaseReq) args[0]) : m.invoke(real, args));
    }

    @After
    public void tearDown() {
        // Puts the default schedulers back so the immediate io hook cannot leak into later test
        // classes.
        RxJavaHooks.reset();
    }

    @Subscribe
    public void onBuyResult(BuyResult result) {
        results.add(result);
    }

    static BuyActivity start() {
        BuyActivity activity = Robolectric.buildActivity(BuyActivity.class).setup().get();
        // Runs the queued main-thread callbacks where the goods answer lands, so the first price
        // is already shown when start returns.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String price(BuyActivity activity) {
        return activity.binding.goodsText.getText().toString();
    }

    @Test
    public void goodsLoadAndPickingOneShowsItsPrice() {
        BuyActivity activity = start();
        assertEquals("12.00", price(activity));
        RecyclerView list = activity.binding.recyclerView;
        // A RecyclerView creates no rows until it is measured and laid out; 1000x1000 leaves room
        // for the second row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The second goods row; picking it replaces 12.00 with 30.00 and makes the item with _id
        // "2" the selection.
        list.getChildAt(1).performClick();
        assertEquals("30.00", price(activity));
        assertEquals("2", activity.goodsAdapter.getSelected()._id);
    }

    @Test
    public void payNeedsTheAgreementAndMembershipComesOnlyWithAPaidOrder() {
        BuyActivity activity = start();
        // First attempt without the agreement checkbox: only the no_check toast, no order created,
        // nothing sent to WeChat.
        activity.binding.payButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ToastUtil.getString(R.string.no_check), ShadowToast.getTextOfLatestToast());
        assertNull(activity.order);
        assertTrue(sent.isEmpty());

        activity.binding.checkbox.setChecked(true);
        activity.binding.payButton.performClick();
        ShadowLooper.idleMainLooper();
        // With the agreement checked, the order comes back from the server and its fields are
        // copied into the PayReq.
        PayReq req = (PayReq) sent.get(0);
        assertEquals(WxApiFactory.APP_ID, req.appId);
        assertEquals(activity.order.prepayId, req.prepayId);
        assertEquals(activity.order.partnerId, req.partnerId);
        assertEquals(activity.order.sign, req.sign);
        assertEquals("Sign=WXPay", req.packageValue);

        // A paid answer arrives while the server still has the order unpaid: the activity stays
        // open, no BuyResult is posted and the user stays expired, so membership follows the
        // server's order state and not the client's answer.
        weChatAnswersPaid();
        assertFalse(activity.isFinishing());
        assertTrue(results.isEmpty());
        assertTrue(MAppliction.user.expire);

        // Once the server marks the order paid, the same answer grants membership, posts exactly
        // one BuyResult and closes the screen.
        server.markPaid(activity.order.orderId);
        weChatAnswersPaid();
        assertFalse(MAppliction.user.expire);
        assertNotNull(MAppliction.user.expire_time);
        assertEquals(1, results.size());
        assertTrue(activity.isFinishing());
    }

    /** WeChat answers the pay request through the SDK's own channel to the app's pay entry. */
    static void weChatAnswersPaid() {
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // The SDK channel starts WXPayEntryActivity; the intent is taken from the application's
        // shadow and the entry is built with it, and it must finish right after handling the
        // answer.
        weChatAnswers(resp, WXPayEntryActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get().isFinishing());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void serverDownShowsTheErrorViewAndATapLoadsAgain() throws Exception {
        String url = System.getProperty("moto.base_url");
        // With the server stopped the first load fails, so loadService shows its error view
        // instead of the content.
        server.stop();
        BuyActivity activity = start();
        TextView error = (TextView) activity.loadService.callbackView;
        assertEquals("加载失败，点击重试", error.getText().toString());

        server = new AppServer();
        // Restarted on the same port so the URL in moto.base_url reaches it again.
        server.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1, url.length() - 1)));
        error.performClick();
        ShadowLooper.idleMainLooper();
        // A null callbackView means the content is shown again after the retry succeeded.
        assertNull(activity.loadService.callbackView);
        assertEquals("12.00", price(activity));
    }
}
