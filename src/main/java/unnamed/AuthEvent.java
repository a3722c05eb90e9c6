/*
 * Either form travels on the event bus; code -1 marks the WeChat form.
 */
package unnamed;

import org.yy.moto.login.api.bean.User;

/**
 * Two answers share this event. The token check sets code 0 (valid, with the user), 1 (refused)
 * or 2 (server not reached). WeChat's login answer sets code -1, success and the auth code that
 * getAuthCode() returns.
 */
public class AuthEvent {
    public int code;
    public User user;
    public boolean success;
    public String authCode;

    public AuthEvent(int code, User user) {
        this.code = code;
        this.user = user;
    }

    /**
     * Leaves user null; the other constructor leaves success false and authCode null, so check
     * code before reading these fields.
     */
    public AuthEvent(boolean success, String authCode) {
        this.code = -1;
        this.success = success;
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public boolean isSuccess() {
        return success;
    }
}
