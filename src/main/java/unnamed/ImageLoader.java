/*
 * Forwards every load to ImageUtil.load and holds the asset URL prefix that ImageUtil strips
 * before opening an asset.
 */
package unnamed;

import android.widget.ImageView;

/**
 * The practice screen's name for ImageUtil's loading.
 */
public class ImageLoader {
    public static final String ASSET = "file:///android_asset/";

    public static void load(ImageView view, String url) {
        ImageUtil.load(view, url);
    }
}
