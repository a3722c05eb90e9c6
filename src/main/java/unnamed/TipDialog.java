/*
 * A MessageDialog with a fixed disclaimer text, so callers pass only a context.
 */
package unnamed;

import android.content.Context;

/**
 * The notice shown when the home screen opens.
 */
public class TipDialog extends MessageDialog {

    public TipDialog(Context context) {
        super(context, "温馨提示：题库仅供学习参考，请以交管部门最新发布的考试题目为准。");
    }
}
