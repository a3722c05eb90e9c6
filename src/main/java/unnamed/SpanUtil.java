/*
 * Turns a SpanBuilder's html into Spanned text with the legacy Html.fromHtml, using no tag
 * handler.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;

public class SpanUtil {

    /**
     * The builder's html as styled text, its images loaded by the builder's target.
     */
    public static Spanned build(SpanBuilder builder) {
        return Html.fromHtml(builder.source, builder.target, null);
    }
}
