/*
 * Gives typed access to the views of the page layout. inflate builds the layout and hands its root
 * to bind, which looks up six views by id in a fixed order. If any is absent, bind throws
 * NullPointerException naming the first missing id. The title background and title text must be
 * present, but they are not kept in fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.moto.R;

public final class PageBinding {
    public final ConstraintLayout root;

    public final ImageButton backButton;

    public final Button startButton;

    public final TextView confirmButton;

    public final RecyclerView recyclerView;

    public PageBinding(ConstraintLayout root, ImageButton backButton, Button startButton,
                       TextView confirmButton, RecyclerView recyclerView, View titleBackground,
                       TextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.startButton = startButton;
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static PageBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and no attaching, the layout is inflated without parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    public static PageBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
                                      boolean attachToParent) {
        // Inflates without attaching and attaches below only when attachToParent is true. The
        // parent must then be non-null.
        View root = layoutInflater.inflate(R.layout.page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The nested checks decide the message: if confirmTV and recyclerview are both absent, the
     * exception names confirmTV, because it is checked first.
     */
    public static PageBinding bind(View view) {
        String missingId;
        ImageButton backButton = view.findViewById(R.id.backBtn);
        if (backButton != null) {
            // The startButton field is filled from the confirmBtn id, and confirmButton from
            // confirmTV.
            Button startButton = view.findViewById(R.id.confirmBtn);
            if (startButton != null) {
                TextView confirmButton = view.findViewById(R.id.confirmTV);
                if (confirmButton != null) {
                    RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
                    if (recyclerView != null) {
                        View titleBackground = view.findViewById(R.id.titleBg);
                        if (titleBackground != null) {
                            TextView titleText = view.findViewById(R.id.titleTV);
                            if (titleText != null) {
                                // The cast throws ClassCastException if the view passed in is not
                                // a ConstraintLayout.
                                return new PageBinding((ConstraintLayout) view, backButton,
                                        startButton, confirmButton, recyclerView, titleBackground,
                                        titleText);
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
        // For example, a layout without titleBg ends here with the message "Missing required view
        // with ID: titleBg".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
