/*
 * Chooses the source by how the path starts. Asset reads run on the calling thread; URL downloads
 * run on a new thread that posts the bitmap back to the view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image into an ImageView: an http(s) URL off the main thread, anything else as an asset
 * path (with or without "file:///android_asset/").
 */
public class ImageUtil {

    public static void load(final ImageView view, final String path) {
        // Null or empty paths return at once, leaving the view's current image.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (!path.startsWith("http")) {
            try (InputStream in = view.getContext().getAssets().open(path.replace(ImageLoader.ASSET, ""))) {
                // decodeStream returns null for undecodable data, which clears the image.
                view.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                AppLog.error("image " + path + " " + e);
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(path).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // post runs the update on the view's UI thread, since views may only be
                    // changed there.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    AppLog.error("image " + path + " " + e);
                }
            }
        }).start();
    }
}
