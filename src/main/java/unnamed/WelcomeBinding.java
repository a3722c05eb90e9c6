/*
 * Pairs the welcome layout's root with its loading spinner and retry button so callers reach them
 * as fields. inflate creates the layout without a parent. bind looks each view up once and fails
 * at once if the layout lacks one, so callers never hold a binding with null views.
 */
package unnamed;

import org.yy.moto.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Binding for the welcome screen layout.
 */
public final class WelcomeBinding {
  public final LinearLayout root;

  public final ProgressBar loadingView;

  public final Button retryBtn;

  public WelcomeBinding(LinearLayout root, ProgressBar loadingView, Button retryBtn) {
    this.root = root;
    this.loadingView = loadingView;
    this.retryBtn = retryBtn;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The layout is inflated with no parent and is not attached, so the caller must add getRoot()
   * itself, for example through setContentView.
   */
  public static WelcomeBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.welcome, null, false);
    return bind(root);
  }

  /**
   * The first missing view throws a NullPointerException naming its id.
   */
  public static WelcomeBinding bind(View rootView) {
    // A break leaves the labelled block as soon as a lookup returns null, and missingId still
    // names that view; the return is reached only when every view was found.
    String missingId;
    missingId: {
      missingId = "loadingView";
      ProgressBar loadingView = rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      missingId = "retryBtn";
      Button retryBtn = rootView.findViewById(R.id.retryBtn);
      if (retryBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws a ClassCastException.
      return new WelcomeBinding((LinearLayout) rootView, loadingView, retryBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
