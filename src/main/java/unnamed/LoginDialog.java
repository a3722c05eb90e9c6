/*
 * Presets a MessageDialog with the login prompt and its button label; cancel only closes the
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Offers the WeChat login; confirm passes to the callback.
 */
public class LoginDialog extends MessageDialog {

    public LoginDialog(Context context, final ShareCallback callback) {
        super(context, "登录后即可练习全部题目", "微信登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback always gets null here; it only signals that login was chosen.
                callback.onResult(null);
            }
        });
    }
}
