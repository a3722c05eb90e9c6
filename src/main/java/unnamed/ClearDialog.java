/*
 * Confirmation for clearing the current subject's exam records and wrong answers; onConfirm is
 * handed to MessageDialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class ClearDialog extends MessageDialog {

    public ClearDialog(Context context, View.OnClickListener onConfirm) {
        super(context, "确定清除当前科目的考试记录和错题吗？", "清除", onConfirm);
    }
}
