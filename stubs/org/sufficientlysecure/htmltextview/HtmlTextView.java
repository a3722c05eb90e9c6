/*
 * Stand-in for HtmlTextView of the library org.sufficientlysecure:html-textview, which no package
 * registry serves: a TextView that shows html text, with only the member the app calls.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows html as styled text; imageGetter loads the drawables of its img tags.
     */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        // Plain fromHtml with no tag handler, unlike the library's own list and code handling.
        setText(Html.fromHtml(html, imageGetter, null));
    }
}
