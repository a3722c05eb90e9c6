/*
 * Wraps the special practice layout. Both inflate variants create activity_special and pass it to
 * bind, which needs backBtn, recyclerView, titleBg and titleTV to be present; the binding exposes
 * the root, the back button and the list.
 */
package unnamed;

import org.yy.moto.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed handles to the views of the special practice layout.
 */
public final class ActivitySpecialBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivitySpecialBinding(@NonNull ConstraintLayout root, @NonNull ImageButton backBtn,
      @NonNull RecyclerView recyclerView, @NonNull View titleBg, @NonNull TextView titleTV) {
    this.root = root;
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a given parent supply layout parameters for the root, while
    // adding it is left to the flag below.
    View root = inflater.inflate(R.layout.activity_special, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups stop at the first null, and missingId then names that view in the exception.
    missingId: {
      missingId = "backBtn";
      ImageButton backBtn = rootView.findViewById(R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "titleBg";
      View titleBg = rootView.findViewById(R.id.titleBg);
      if (titleBg == null) {
        break missingId;
      }

      missingId = "titleTV";
      TextView titleTV = rootView.findViewById(R.id.titleTV);
      if (titleTV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ActivitySpecialBinding((ConstraintLayout) rootView, backBtn, recyclerView,
          titleBg, titleTV);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
