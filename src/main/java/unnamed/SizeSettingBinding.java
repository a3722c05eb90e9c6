/*
 * View binding for the size_setting layout: inflate creates the tree without a parent, and bind
 * resolves all twelve child views by id and keeps them with the root in final fields. The binding
 * holds handles only; it sets no listeners or text, so all behaviour for the buttons and text
 * views belongs to whoever holds it.
 */
package unnamed;

import org.yy.moto.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for the text size screen layout.
 */
public final class SizeSettingBinding {
  /**
   * The layout root; bind casts the given view to LinearLayout to fill it.
   */
  public final LinearLayout root;

  public final ImageButton backButton;

  /**
   * One of three size choice buttons; the binding itself attaches no listeners to them.
   */
  public final Button smallButton;

  public final Button mediumButton;

  public final Button largeButton;

  public final TextView primaryTitle;

  public final TextView primaryContent;

  public final TextView primaryDetail;

  public final TextView primaryNote;

  public final TextView secondaryTitle;

  public final TextView secondaryContent;

  public final TextView secondaryDetail;

  public final TextView tertiaryContent;

  /**
   * Takes views that have already been found; bind is the route that guarantees none is null,
   * while direct callers get no such check.
   */
  public SizeSettingBinding(LinearLayout root, ImageButton backButton, Button smallButton,
      Button mediumButton, Button largeButton, TextView primaryTitle, TextView primaryContent,
      TextView primaryDetail, TextView primaryNote, TextView secondaryTitle,
      TextView secondaryContent, TextView secondaryDetail, TextView tertiaryContent) {
    this.root = root;
    this.backButton = backButton;
    this.smallButton = smallButton;
    this.mediumButton = mediumButton;
    this.largeButton = largeButton;
    this.primaryTitle = primaryTitle;
    this.primaryContent = primaryContent;
    this.primaryDetail = primaryDetail;
    this.primaryNote = primaryNote;
    this.secondaryTitle = secondaryTitle;
    this.secondaryContent = secondaryContent;
    this.secondaryDetail = secondaryDetail;
    this.tertiaryContent = tertiaryContent;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflated with a null parent, so the root's layout_ attributes produce no layout params and the
   * view is never attached; the caller adds it to a container with params of its own.
   */
  public static SizeSettingBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.size_setting, null, false);
    return bind(root);
  }

  /**
   * The first missing view throws a NullPointerException naming its id.
   */
  public static SizeSettingBinding bind(View rootView) {
    String missingId;
    // Each step sets the id name before its lookup, so a break leaves missingId on the first view
    // not found and stops any further lookups.
    missingId: {
      // The names recorded here are the layout ids, such as backBtn, which differ from field names
      // such as backButton.
      missingId = "backBtn";
      ImageButton backButton = rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "smallBtn";
      Button smallButton = rootView.findViewById(R.id.smallBtn);
      if (smallButton == null) {
        break missingId;
      }

      missingId = "mediumBtn";
      Button mediumButton = rootView.findViewById(R.id.mediumBtn);
      if (mediumButton == null) {
        break missingId;
      }

      missingId = "largeBtn";
      Button largeButton = rootView.findViewById(R.id.largeBtn);
      if (largeButton == null) {
        break missingId;
      }

      missingId = "primaryTitle";
      TextView primaryTitle = rootView.findViewById(R.id.primaryTitle);
      if (primaryTitle == null) {
        break missingId;
      }

      missingId = "primaryContent";
      TextView primaryContent = rootView.findViewById(R.id.primaryContent);
      if (primaryContent == null) {
        break missingId;
      }

      missingId = "primaryDetail";
      TextView primaryDetail = rootView.findViewById(R.id.primaryDetail);
      if (primaryDetail == null) {
        break missingId;
      }

      missingId = "primaryNote";
      TextView primaryNote = rootView.findViewById(R.id.primaryNote);
      if (primaryNote == null) {
        break missingId;
      }

      missingId = "secondaryTitle";
      TextView secondaryTitle = rootView.findViewById(R.id.secondaryTitle);
      if (secondaryTitle == null) {
        break missingId;
      }

      missingId = "secondaryContent";
      TextView secondaryContent = rootView.findViewById(R.id.secondaryContent);
      if (secondaryContent == null) {
        break missingId;
      }

      missingId = "secondaryDetail";
      TextView secondaryDetail = rootView.findViewById(R.id.secondaryDetail);
      if (secondaryDetail == null) {
        break missingId;
      }

      missingId = "tertiaryContent";
      TextView tertiaryContent = rootView.findViewById(R.id.tertiaryContent);
      if (tertiaryContent == null) {
        break missingId;
      }

      // Reached only once all twelve views are found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new SizeSettingBinding((LinearLayout) rootView, backButton, smallButton, mediumButton,
          largeButton, primaryTitle, primaryContent, primaryDetail, primaryNote, secondaryTitle,
          secondaryContent, secondaryDetail, tertiaryContent);
    }
    // Reached only through a break: if primaryNote is the first missing view, the message ends in
    // "primaryNote" and the views after it are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
