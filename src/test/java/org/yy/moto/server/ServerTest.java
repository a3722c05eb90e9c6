/*
 * Base for tests that talk to AppServer. Before each test it starts a new server, points the app
 * at it through moto.base_url, and drops the ApiRetrofit singleton so the next call builds a
 * client for that URL. It also clears the logged-in user and registers the test on the default
 * EventBus, so a subclass's @Subscribe methods receive posted events. Helpers log in through the
 * real API, wait for answers delivered on the main looper, and send a WeChat response to an entry
 * activity.
 */
package org.yy.moto.server;

import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.yy.moto.base.MAppliction;
import org.yy.moto.base.api.ApiRetrofit;
import org.yy.moto.login.api.UserApi;
import org.yy.moto.login.api.bean.User;
import org.yy.moto.login.api.bean.WxLoginBody;

import unnamed.DbManager;
import unnamed.WxApiFactory;

/** Base of tests against the server stand-in: the app points at it; the test is on the bus. */
public abstract class ServerTest {
    /**
     * One server per test instance, started in startServer and stopped in stopServer.
     */
    protected AppServer server = new AppServer();

    @Before
    public void startServer() throws Exception {
        System.setProperty("moto.base_url", server.start());
        ApiRetrofit.mApiRetrofit = null;
        MAppliction.user = null;
        MAppliction.userToken = null;
        // EventBus rejects a class without @Subscribe methods, so every subclass needs at least
        // one.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        // Unregistered first, so a late event cannot reach a finished test.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @AfterClass
    public static void dropDatabase() {
        // MAppliction.onTerminate has closed it: later tests open their own
        DbManager.instance = null;
    }

    /** Runs the main looper until done (answers arrive there), for at most 5 s. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms; on timeout it returns quietly and the caller's assertions
        // fail instead.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The WeChat app's part: its answer, through the SDK's own channel, to the app's entry class. */
    public static void weChatAnswers(BaseResp resp, Class<?> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=" + WxApiFactory.APP_ID;
        args.bundle = bundle;
        // The channel starts the entry activity; callers take its intent from the application's
        // shadow and build it.
        MMessageActV2.send(app, args);
    }

    protected User wxlogin(String code) throws Exception {
        // Runs synchronously on the test thread; data is the User with its token, and a failed
        // call leaves body() null.
        return ApiRetrofit.getInstance().getApi(UserApi.class).wxlogin(new WxLoginBody(code)).execute().body().data;
    }
}
