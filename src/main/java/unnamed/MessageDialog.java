/*
 * Loads the dialog_message layout, fills in the message and the confirm label, and wires both
 * buttons; the one-argument constructor reuses this and then hides cancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.yy.moto.R;

/**
 * A message with cancel and confirm buttons: the app's small dialogs differ only in text and the
 * confirm action. Both buttons close the dialog; confirm then runs its action.
 */
public class MessageDialog extends Dialog {

    public MessageDialog(Context context, String message, String confirm,
                         final View.OnClickListener onConfirm) {
        super(context);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.message)).setText(message);
        Button confirmButton = findViewById(R.id.ok_btn);
        confirmButton.setText(confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the action runs after the dialog has closed.
                dismiss();
                // A null action makes confirm a plain close button, which is how the notice
                // constructor uses it.
                if (onConfirm != null) {
                    onConfirm.onClick(v);
                }
            }
        });
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** A notice with one button that closes it. */
    public MessageDialog(Context context, String message) {
        this(context, message, "知道了", null);
        // This must come after this(...) has set the content view, since findViewById needs the
        // inflated layout.
        findViewById(R.id.cancel_btn).setVisibility(View.GONE);
    }
}
