package unnamed;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class ImageLoader {
    public static final String ASSET = "file:///android_asset/";

    /**
     * Shows an asset image ("file:///android_asset/image/x.png") in the view.
     */
    public static void load(ImageView view, String url) {
        try (InputStream in = view.getContext().getAssets().open(url.replace(ASSET, ""))) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            AppLog.warn("image not found: " + url);
            view.setImageDrawable(null);
        }
    }
}
