/*
 * Checks UserInfoActivity's nickname change, logout and account deletion against AppServer. The
 * user is a fresh WeChat login whose token is put into ExtraHelper and MAppliction before the
 * activity is built. LoginEvent posts reach onLogin through ServerTest's bus registration, and
 * assertLeft checks what leaving must clear.
 */
package org.yy.moto.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.yy.moto.R;
import org.yy.moto.base.MAppliction;
import org.yy.moto.login.api.bean.User;
import org.yy.moto.server.ServerTest;

import unnamed.ExtraHelper;
import unnamed.LoginEvent;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends ServerTest {
    String token;
    LoginEvent login;
    UserInfoActivity activity;

    @Subscribe
    public void onLogin(LoginEvent event) {
        login = event;
    }

    @Before
    public void setUp() throws Exception {
        User user = wxlogin("wx-user");
        token = user.token;
        ExtraHelper.put("user_token", token);
        MAppliction.userToken = token;
        MAppliction.user = user;
        activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    @Test
    public void nicknameReachesServerAndScreen() throws Exception {
        ((EditText) activity.findViewById(R.id.nicknameEdit)).setText("骑手小王");
        activity.findViewById(R.id.nicknameBtn).performClick();
        // The nickname answer arrives on the main looper, so await idles it until the app's user
        // carries the new name; then server and screen are checked.
        await(() -> "骑手小王".equals(MAppliction.user.nickname));
        assertEquals("骑手小王", server.getUser(token).nickname);
        assertEquals("骑手小王", ((TextView) activity.findViewById(R.id.nicknameText)).getText().toString());
    }

    @Test
    public void logoutClearsToken() {
        // Logout only clears local state: the server still knows the token afterwards.
        activity.findViewById(R.id.logoutBtn).performClick();
        assertLeft();
        assertEquals(token, server.getUser(token).token);
    }

    @Test
    public void deleteRemovesAccountAndToken() throws Exception {
        activity.findViewById(R.id.deleteBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> login != null);
        assertLeft();
        assertNull(server.getUser(token));
    }

    void assertLeft() {
        // logoutClearsToken calls this right after the click with no waiting, so logout must post
        // its LoginEvent during the click or login is still null here.
        assertEquals(1, login.code);
        // The stored token is set to an empty string, not removed.
        assertEquals("", ExtraHelper.getString("user_token"));
        assertNull(MAppliction.userToken);
        assertNull(MAppliction.user);
        assertTrue(activity.isFinishing());
    }
}
