/*
 * Fixed-text message dialog telling users to report wrong questions from practice.
 */
package unnamed;

import android.content.Context;

public class AboutDialog extends MessageDialog {

    public AboutDialog(Context context) {
        super(context, "题目有误时，可在练习页面点击“纠错”反馈给我们，感谢支持。");
    }
}
