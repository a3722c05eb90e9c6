/*
 * Binds the two text views of the item layout to final fields. inflate builds the row, and bind
 * checks both ids, throwing for the first one missing.
 */
package unnamed;

import org.yy.moto.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Typed handles to the views of a search result row.
 */
public final class ItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView title;

  public ItemBinding(@NonNull LinearLayout root, @NonNull TextView action,
      @NonNull TextView title) {
    this.root = root;
    this.action = action;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the row's root LayoutParams are not built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false even when attaching, so the parent only supplies LayoutParams;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "action";
      TextView action = rootView.findViewById(R.id.action);
      if (action == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemBinding((LinearLayout) rootView, action, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
