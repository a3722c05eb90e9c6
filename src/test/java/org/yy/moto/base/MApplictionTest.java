/*
 * Checks what the application does at start with a stored token by recording the InitEvent it
 * posts. restartWith stores consent and the token, runs onCreate again and waits for an InitEvent
 * whose status is not 2. A token the server accepts keeps the user, with status 0 and login state
 * 0. A refused token is cleared but still gives status 0, and an unreachable server gives status
 * 1.
 */
package org.yy.moto.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.yy.moto.login.api.bean.User;
import org.yy.moto.server.ServerTest;

import unnamed.ExtraHelper;
import unnamed.InitEvent;

@RunWith(RobolectricTestRunner.class)
public class MApplictionTest extends ServerTest {
    MAppliction app = (MAppliction) RuntimeEnvironment.getApplication();
    InitEvent init;

    @Subscribe
    public void onInit(InitEvent event) {
        init = event;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(app);
    }

    /** Starts the application again, as after a restart with this stored token. */
    void restartWith(String token) throws Exception {
        // Unregistering first keeps the registration made by onCreate from failing as a duplicate.
        EventBus.getDefault().unregister(app);
        ExtraHelper.put("agree_privacy", true);
        ExtraHelper.put("user_token", token);
        app.onCreate();
        await(() -> init != null && init.status != 2);
    }

    @Test
    public void validTokenKeepsUser() throws Exception {
        User user = wxlogin("code-a");
        restartWith(user.token);
        assertEquals(0, init.status);
        assertEquals(0, app.getLoginState());
        assertEquals(user.userId, MAppliction.user.userId);
        assertEquals(user.token, MAppliction.userToken);
    }

    @Test
    public void refusedTokenIsCleared() throws Exception {
        // The server never issued this token, so it must be dropped from memory and emptied in
        // storage.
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
