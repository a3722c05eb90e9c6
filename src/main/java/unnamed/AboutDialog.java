package unnamed;

import android.content.Context;

public class AboutDialog extends MessageDialog {

    public AboutDialog(Context context) {
        super(context, "意见和建议请通过菜单中的在线反馈告诉我们，感谢支持。");
    }
}
