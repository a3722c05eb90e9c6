/*
 * Posted over EventBus by LoginHelper; user is null except with code 0.
 */
package unnamed;

import org.yy.moto.login.api.bean.User;

/**
 * 0 logged in (with the user), 1 logged out, 2 login failed.
 */
public class LoginEvent {
    public int code;
    public User user;

    public LoginEvent(int code, User user) {
        this.code = code;
        this.user = user;
    }
}
