/*
 * Asks to confirm exit; pressing the exit button calls callback.onResult with null, so the
 * callback must accept a null result.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Asks before leaving the app; confirm passes to the callback.
 */
public class ExitDialog extends MessageDialog {

    public ExitDialog(Context context, final ShareCallback callback) {
        super(context, "确定要退出摩托车驾考吗？", "退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onResult(null);
            }
        });
    }
}
