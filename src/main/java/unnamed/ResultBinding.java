/*
 * Holds typed references to the views of the result layout. inflate() inflates the layout without
 * attaching it, adds it to the parent only when asked, and passes the root to bind(). bind() looks
 * up every expected child id and requires each one to exist and the root to be a ConstraintLayout,
 * then builds the binding. Nine views are kept as fields, and the rest are only checked in bind()
 * and handed to the constructor, which does not store them.
 */
package unnamed;

import org.yy.moto.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.moto.view.CircleProgress;

public final class ResultBinding {
  /**
   * Root of the inflated layout, the view to put on screen.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView averageTV;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Group emptyLayout;

  @NonNull
  public final TextView hightestTV;

  @NonNull
  public final TextView practicecTV;

  @NonNull
  public final CircleProgress progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView timeTV;

  /**
   * Takes all nineteen views in bind's order but keeps only root and the eight fields above.
   */
  public ResultBinding(@NonNull ConstraintLayout root, @NonNull TextView averageTV,
      @NonNull TextView averageTitle, @NonNull ImageButton backBtn, @NonNull Group emptyLayout,
      @NonNull View headBg, @NonNull TextView hightestTV, @NonNull TextView hightestTitle,
      @NonNull TextView practicecTV, @NonNull TextView practicecTitle,
      @NonNull CircleProgress progressBar, @NonNull ImageView recordIV,
      @NonNull RecyclerView recyclerview, @NonNull TextView timeTV, @NonNull TextView timeTitle,
      @NonNull ImageView tipIV, @NonNull TextView tipTV, @NonNull View titleBg,
      @NonNull TextView titleTV) {
    this.root = root;
    this.averageTV = averageTV;
    this.backBtn = backBtn;
    this.emptyLayout = emptyLayout;
    this.hightestTV = hightestTV;
    this.practicecTV = practicecTV;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.timeTV = timeTV;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToParent false, so the call returns the layout's own root for
    // binding. Attaching is done by hand afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name
    String missingId;
    // Each lookup first records the id it is about to check. On the first null the block is left
    // with missingId naming that view, and no later ids are checked.
    missingId: {
      missingId = "averageTV";
      TextView averageTV = rootView.findViewById(R.id.averageTV);
      if (averageTV == null) {
        break missingId;
      }

      missingId = "averageTitle";
      TextView averageTitle = rootView.findViewById(R.id.averageTitle);
      if (averageTitle == null) {
        break missingId;
      }

      missingId = "backBtn";
      ImageButton backBtn = rootView.findViewById(R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "emptyLayout";
      Group emptyLayout = rootView.findViewById(R.id.emptyLayout);
      if (emptyLayout == null) {
        break missingId;
      }

      missingId = "headBg";
      // Views such as headBg are only checked for presence, and the binding does not keep them.
      View headBg = rootView.findViewById(R.id.headBg);
      if (headBg == null) {
        break missingId;
      }

      missingId = "hightestTV";
      TextView hightestTV = rootView.findViewById(R.id.hightestTV);
      if (hightestTV == null) {
        break missingId;
      }

      missingId = "hightestTitle";
      TextView hightestTitle = rootView.findViewById(R.id.hightestTitle);
      if (hightestTitle == null) {
        break missingId;
      }

      missingId = "practicecTV";
      TextView practicecTV = rootView.findViewById(R.id.practicecTV);
      if (practicecTV == null) {
        break missingId;
      }

      missingId = "practicecTitle";
      TextView practicecTitle = rootView.findViewById(R.id.practicecTitle);
      if (practicecTitle == null) {
        break missingId;
      }

      missingId = "progressBar";
      CircleProgress progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "recordIV";
      ImageView recordIV = rootView.findViewById(R.id.recordIV);
      if (recordIV == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "timeTV";
      TextView timeTV = rootView.findViewById(R.id.timeTV);
      if (timeTV == null) {
        break missingId;
      }

      missingId = "timeTitle";
      TextView timeTitle = rootView.findViewById(R.id.timeTitle);
      if (timeTitle == null) {
        break missingId;
      }

      missingId = "tipIV";
      ImageView tipIV = rootView.findViewById(R.id.tipIV);
      if (tipIV == null) {
        break missingId;
      }

      missingId = "tipTV";
      TextView tipTV = rootView.findViewById(R.id.tipTV);
      if (tipTV == null) {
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

      // Reached only when all eighteen child lookups succeed. The cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ResultBinding((ConstraintLayout) rootView, averageTV, averageTitle, backBtn,
          emptyLayout, headBg, hightestTV, hightestTitle, practicecTV, practicecTitle, progressBar,
          recordIV, recyclerview, timeTV, timeTitle, tipIV, tipTV, titleBg, titleTV);
    }
    // Only the first missing id is named, e.g. "Missing required view with ID: backBtn" when
    // backBtn and tipIV are both absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
