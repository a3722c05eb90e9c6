/*
 * Acts as the image getter for Html text. Each source first has every ImageLoader.ASSET occurrence
 * removed, then the result is opened from the assets, so a plain asset path and a prefixed one
 * reach the same file.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the images of html text shown in a TextView from the app's assets ("image/x.png" or
 * "file:///android_asset/image/x.png").
 */
public class TextViewTarget implements Html.ImageGetter {
    public Context context;

    public TextViewTarget(Context context, TextView textView) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Try-with-resources closes the stream once the drawable is decoded; a missing asset is
        // logged and gives null.
        try (InputStream in = context.getAssets().open(source.replace(ImageLoader.ASSET, ""))) {
            Drawable drawable = Drawable.createFromStream(in, source);
            // Html's image spans take their size from these bounds, so the image is laid out at
            // its intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        } catch (IOException e) {
            AppLog.warn("image not found: " + source);
            return null;
        }
    }
}
