package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PageBinding {
    public final ConstraintLayout root;

    public final ImageButton backButton;

    public final Button startButton;

    public final TextView confirmButton;

    public final RecyclerView recyclerView;

    /**
     * The title background and title text view are checked in bind but not kept as fields.
     */
    public PageBinding(ConstraintLayout root, ImageButton backButton, Button confirmButton,
                       TextView confirmTextView, RecyclerView recyclerView, View titleBackground,
                       TextView titleTextView) {
        this.root = root;
        this.backButton = backButton;
        startButton = confirmButton;
        this.confirmButton = confirmTextView;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static PageBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent, so no layout params come from a container and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static PageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                      boolean z) {
        // Inflates without attaching and attaches below only when z is true. The parent must then
        // be non-null.
        View inflate = layoutInflater.inflate(2131361830, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each view is looked up in this order, and the first one that is absent is named in the
     * exception. The root must be a ConstraintLayout, or the cast throws.
     */
    public static PageBinding bind(View view) {
        String missingId;
        ImageButton imageButton = (ImageButton) view.findViewById(2131165260);
        if (imageButton != null) {
            Button button = (Button) view.findViewById(2131165297);
            if (button != null) {
                TextView textView = (TextView) view.findViewById(2131165298);
                if (textView != null) {
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(2131165428);
                    if (recyclerView != null) {
                        View findViewById = view.findViewById(2131165512);
                        if (findViewById != null) {
                            TextView textView2 = (TextView) view.findViewById(2131165514);
                            if (textView2 != null) {
                                return new PageBinding((ConstraintLayout) view, imageButton, button,
                                        textView, recyclerView, findViewById, textView2);
                            }
                            missingId = "titleTV";
                        } else {
                            missingId = "titleBg";
                        }
                    } else {
                        missingId = "recyclerview";
                    }
                } else {
                    missingId = "confirmTV";
                }
            } else {
                missingId = "confirmBtn";
            }
        } else {
            missingId = "backBtn";
        }
        // Throws even though the problem is a layout mismatch, so callers see a
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
