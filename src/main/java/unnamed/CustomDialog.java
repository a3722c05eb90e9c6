/*
 * Inflates the layout chosen on a Builder, wires each registered view id to its click listener,
 * then sizes the window, converting positive dp values to pixels. Builder collects settings
 * through chained setters, and build hands itself to the constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A dialog made of a layout and click listeners on its views. Width and height are in dp; the
 * ViewGroup.LayoutParams constants pass through.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Builder builder) {
        super(builder.context);
        View view = LayoutInflater.from(builder.context).inflate(builder.layout, null);
        setContentView(view);
        // Every registered id must exist in the layout; otherwise findViewById returns null and
        // this call throws.
        for (int i = 0; i < builder.listeners.size(); i++) {
            view.findViewById(builder.listeners.keyAt(i)).setOnClickListener(builder.listeners.valueAt(i));
        }
        getWindow().setLayout(builder.toPx(builder.width), builder.toPx(builder.height));
    }

    public static class Builder {
        public Context context;
        public int layout;
        public int width;
        public int height;
        public SparseArray<View.OnClickListener> listeners = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder addClickListener(int id, View.OnClickListener listener) {
            // Putting the same id again replaces the earlier listener.
            listeners.put(id, listener);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }

        public int toPx(int dp) {
            // Only positive values scale, truncated toward zero: 301 dp at density 2.75 gives 827
            // px. Zero, MATCH_PARENT (-1) and WRAP_CONTENT (-2) are returned unchanged.
            return dp > 0 ? (int) (dp * context.getResources().getDisplayMetrics().density) : dp;
        }
    }
}
