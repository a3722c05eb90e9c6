/*
 * Drives a WeChat login end to end against the test server. answer builds a SendAuth response
 * carrying a code and hands it to WXEntryActivity the way WeChat would, then waits for the login
 * to finish. The @Subscribe methods take the place of the home screen: a successful AuthEvent
 * starts LoginHelper.login, and the LoginEvent that follows is kept in login. The tests then check
 * either the stored token and user or the failure code.
 */
package org.yy.moto.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.yy.moto.base.MAppliction;
import org.yy.moto.server.ServerTest;

import unnamed.AuthEvent;
import unnamed.ExtraHelper;
import unnamed.LoginEvent;
import unnamed.LoginHelper;
import unnamed.WxApiFactory;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest extends ServerTest {
    LoginHelper loginHelper = new LoginHelper();
    /**
     * Null until onLogin runs; answer polls it, and JUnit makes a new instance per test, so each
     * test starts with it unset.
     */
    LoginEvent login;

    /** Stands in for HomeActivity.handleWXLoginEvent. */
    @Subscribe
    public void onAuth(AuthEvent event) {
        // Only a successful auth reaches the server; the tests then wait for the LoginEvent this
        // login produces.
        if (event.isSuccess()) loginHelper.login(event.getAuthCode());
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        login = event;
    }

    /** WeChat answers the auth request through the SDK's own channel to the app's entry class. */
    WXEntryActivity answer(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "1";
        Application app = RuntimeEnvironment.getApplication();
        WxApiFactory.register(app); // as the app does once the terms are agreed
        weChatAnswers(resp, WXEntryActivity.class);
        // weChatAnswers ends in an activity start on the application, and that recorded intent is
        // what builds the entry activity below.
        Intent intent = shadowOf(app).getNextStartedActivity();
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // Login finishes asynchronously, so the test polls until onLogin has stored an event
        // before returning the activity.
        await(() -> login != null);
        return activity;
    }

    @Test
    public void loginStoresTokenAndUser() throws Exception {
        WXEntryActivity activity = answer("wx-code-1");
        assertTrue(activity.isFinishing());
        // Code 0 marks a successful login here; the refused case below expects 2.
        assertEquals(0, login.code);
        // The token saved under user_token must equal the in-memory one, and the server's owner of
        // that token must be the user the app holds.
        String token = ExtraHelper.getString("user_token");
        assertEquals(token, MAppliction.userToken);
        assertEquals(server.getUser(token).userId, MAppliction.user.userId);
    }

    @Test
    public void refusedCodePostsFailure() throws Exception {
        // wxlogin answers status 400 for this code, which the test expects to surface as
        // LoginEvent code 2 with no token kept.
        server.refuseCode("wx-bad");
        answer("wx-bad");
        assertEquals(2, login.code);
        assertNull(MAppliction.userToken);
    }
}
