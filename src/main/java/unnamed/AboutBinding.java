/*
 * Holds typed references to the about layout's views. inflate builds the layout with no parent and
 * passes it to bind, which looks up five views by id and returns a binding only when all of them
 * are found.
 */
package unnamed;

import org.yy.moto.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for the about screen layout.
 */
public final class AboutBinding {
  public final LinearLayout root;

  public final ImageButton backButton;

  public final TextView versionText;

  public final View privacyItem;

  public final View disclaimerItem;

  public final View dialogButton;

  public AboutBinding(LinearLayout root, ImageButton backButton, TextView versionText,
      View privacyItem, View disclaimerItem, View dialogButton) {
    this.root = root;
    this.backButton = backButton;
    this.versionText = versionText;
    this.privacyItem = privacyItem;
    this.disclaimerItem = disclaimerItem;
    this.dialogButton = dialogButton;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static AboutBinding inflate(LayoutInflater inflater) {
    // With a null parent the root is not attached, and its layout parameters from the file are not
    // applied until a parent adds it.
    View root = inflater.inflate(R.layout.about, null, false);
    return bind(root);
  }

  /**
   * The first missing view throws a NullPointerException naming its id.
   */
  public static AboutBinding bind(View rootView) {
    String missingId;
    // A labeled block: each id name is stored in missingId before its lookup, so a break leaves
    // the name of the first missing view for the throw below, and the later views are never looked
    // up.
    missingId: {
      missingId = "backBtn";
      ImageButton backButton = rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "versionText";
      TextView versionText = rootView.findViewById(R.id.versionText);
      if (versionText == null) {
        break missingId;
      }

      missingId = "privacyItem";
      View privacyItem = rootView.findViewById(R.id.privacyItem);
      if (privacyItem == null) {
        break missingId;
      }

      missingId = "disclaimerItem";
      View disclaimerItem = rootView.findViewById(R.id.disclaimerItem);
      if (disclaimerItem == null) {
        break missingId;
      }

      // The text is the resource id name, dialogBtn, not the field name dialogButton.
      missingId = "dialogBtn";
      View dialogButton = rootView.findViewById(R.id.dialogBtn);
      if (dialogButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's root view to
      // be a LinearLayout.
      return new AboutBinding((LinearLayout) rootView, backButton, versionText, privacyItem,
          disclaimerItem, dialogButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
