/*
 * Builds a two-button confirmation whose message includes the unanswered count, and adapts the
 * positive button's dialog click to a View click listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import org.yy.moto.R;

/**
 * Asks before handing in the exam, naming the unanswered questions; confirm runs on "hand in".
 */
public class ChoiceDialog extends AlertDialog {

    public ChoiceDialog(Context context, int unansweredCount, final View.OnClickListener confirm) {
        super(context);
        setTitle(R.string.exam_commit);
        setMessage(context.getString(R.string.exam_unanswered, unansweredCount));
        // The cast picks the OnClickListener overload; with no listener the button only dismisses
        // the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (OnClickListener) null);
        setButton(BUTTON_POSITIVE, context.getString(R.string.exam_commit), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // getButton(which) passes the clicked positive Button as the View argument.
                confirm.onClick(getButton(which));
            }
        });
    }
}
