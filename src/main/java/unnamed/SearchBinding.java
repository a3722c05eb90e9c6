/*
 * View binding for the search layout: inflate creates the view tree, and bind finds its five
 * required children by id and returns them with the root as one immutable object. Both inflate
 * paths end in bind, so a layout that lacks any of these views fails there with the missing id.
 */
package unnamed;

import org.yy.moto.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed handles to the views of the search layout.
 */
public final class SearchBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  public SearchBinding(@NonNull ConstraintLayout root, @NonNull TextView actionButton,
      @NonNull ImageButton clearButton, @NonNull TextView emptyView,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchInput) {
    this.root = root;
    this.actionButton = actionButton;
    this.clearButton = clearButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false so the parent only supplies layout params; attaching is a
    // separate addView, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    String missingId;
    // Labelled block: each lookup records its id name before the check, so breaking out leaves
    // missingId naming the first view not found, and later views are not looked up.
    missingId: {
      missingId = "actionButton";
      TextView actionButton = rootView.findViewById(R.id.actionButton);
      if (actionButton == null) {
        break missingId;
      }

      missingId = "clearButton";
      ImageButton clearButton = rootView.findViewById(R.id.clearButton);
      if (clearButton == null) {
        break missingId;
      }

      missingId = "emptyView";
      TextView emptyView = rootView.findViewById(R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "searchInput";
      EditText searchInput = rootView.findViewById(R.id.searchInput);
      if (searchInput == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new SearchBinding((ConstraintLayout) rootView, actionButton, clearButton, emptyView,
          recyclerView, searchInput);
    }
    // Reached only through a break: if just searchInput is absent, the message ends in
    // "searchInput".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
