package org.yy.moto.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.yy.moto.base.api.ApiRetrofit;
import org.yy.moto.login.api.UserApi;
import org.yy.moto.login.api.bean.User;
import org.yy.moto.login.api.bean.WxLoginBody;
import org.yy.moto.server.AppServer;

import unnamed.ExtraHelper;
import unnamed.InitEvent;

@RunWith(RobolectricTestRunner.class)
public class MApplictionTest {
    AppServer server = new AppServer();
    MAppliction app;
    InitEvent init;

    @Subscribe
    public void onInit(InitEvent event) {
        init = event;
    }

    @Before
    public void setUp() throws Exception {
        System.setProperty("moto.base_url", server.start());
        ApiRetrofit.mApiRetrofit = null;
        app = (MAppliction) RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(app);
        server.stop();
    }

    /** Starts the application again as after a restart with this stored token; waits for the route. */
    void restartWith(String token) throws Exception {
        EventBus.getDefault().unregister(app);
        ExtraHelper.put("agree_privacy", true);
        ExtraHelper.put("user_token", token);
        app.onCreate();
        for (int i = 0; i < 100 && (init == null || init.status == 2); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void validTokenKeepsUser() throws Exception {
        User user = ApiRetrofit.getInstance().getApi(UserApi.class)
                .wxlogin(new WxLoginBody("code-a")).execute().body().data;
        restartWith(user.token);
        assertEquals(0, init.status);
        assertEquals(0, app.getLoginState());
        assertEquals(user.userId, MAppliction.user.userId);
        assertEquals(user.token, MAppliction.userToken);
    }

    @Test
    public void refusedTokenIsCleared() throws Exception {
        restartWith("stale-token");
        assertEquals(0, init.status);
        assertNull(MAppliction.userToken);
        assertEquals("", ExtraHelper.getString("user_token"));
    }

    @Test
    public void serverDownAsksForRetry() throws Exception {
        server.stop();
        restartWith("some-token");
        assertEquals(1, init.status);
        assertEquals(1, app.getLoginState());
    }
}
