/*
 * Reads an asset through the context that ToastUtil holds.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetReader {

    /**
     * The asset's whole text in UTF-8, or "" when it cannot be read.
     */
    public static String read(String name) {
        try (InputStream in = ToastUtil.getContext().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Copies up to 4096 bytes at a time until read returns -1; try-with-resources closes
            // the stream.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing asset and an empty one both give "".
            return "";
        }
    }
}
