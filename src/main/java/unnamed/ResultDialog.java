/*
 * Shows the exam result in an alert and sends each of its three buttons to one Listener method
 * through a single shared click handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import org.yy.moto.R;

/**
 * The exam result: right answers of total and the time used (seconds); review, restart or close.
 */
public class ResultDialog extends AlertDialog {

    public interface Listener {
        void onTimeUp();

        void onRestart();

        void onClose();
    }

    public ResultDialog(Context context, int total, int performance, int useTime, final Listener listener) {
        super(context);
        // Without this, back would close the dialog with no Listener method called.
        setCancelable(false);
        setTitle(R.string.exam_result_title);
        // The exam_result string is filled with performance, total and the formatted useTime, in
        // that order.
        setMessage(context.getString(R.string.exam_result, performance, total, TimeFormat.formatSeconds(useTime)));
        OnClickListener onClick = new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The review button reports through onTimeUp; every other button, negative
                // included, ends in onClose.
                if (which == BUTTON_POSITIVE) {
                    listener.onTimeUp();
                } else if (which == BUTTON_NEUTRAL) {
                    listener.onRestart();
                } else {
                    listener.onClose();
                }
            }
        };
        setButton(BUTTON_POSITIVE, context.getString(R.string.exam_review), onClick);
        setButton(BUTTON_NEUTRAL, context.getString(R.string.exam_restart), onClick);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.exam_close), onClick);
    }
}
