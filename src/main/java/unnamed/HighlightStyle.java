/*
 * Adds nothing to TextViewTarget; constructing it passes the context and text view straight on.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * The image getter of the question text: its images come from the app's assets.
 */
public class HighlightStyle extends TextViewTarget {

    public HighlightStyle(Context context, TextView textView) {
        super(context, textView);
    }
}
