/*
 * View binding for the option_item layout: inflate builds the row, and bind finds its two child
 * views and wraps them, together with the root, in one object. Callers fill the row through these
 * fields.
 */
package unnamed;

import org.yy.moto.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for one option row of the question screen: its text and its right/wrong icon.
 */
public final class OptionItemBinding {
  public final LinearLayout rootView;

  public final TextView optionText;

  public final ImageView resultIcon;

  public OptionItemBinding(LinearLayout rootView, TextView optionText, ImageView resultIcon) {
    this.rootView = rootView;
    this.optionText = optionText;
    this.resultIcon = resultIcon;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params, then added by hand when
    // asked; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing view throws a NullPointerException naming its id.
   */
  public static OptionItemBinding bind(View rootView) {
    String missingId;
    // Each step records the id name before its lookup, so a break leaves missingId naming the
    // first view not found and jumps to the shared throw.
    missingId: {
      missingId = "optionTV";
      TextView optionText = rootView.findViewById(R.id.optionTV);
      if (optionText == null) {
        break missingId;
      }

      missingId = "resultIV";
      ImageView resultIcon = rootView.findViewById(R.id.resultIV);
      if (resultIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new OptionItemBinding((LinearLayout) rootView, optionText, resultIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
