/*
 * Gives the feedback screen typed access to its six views. inflate creates the activity_feed_back
 * layout without a parent and hands it to bind, which resolves each view by id and returns a
 * binding only when every one exists.
 */
package unnamed;

import org.yy.moto.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the feedback screen layout.
 */
public final class ActivityFeedBackBinding {
  public final ConstraintLayout rootView;

  public final ImageButton backBtn;

  public final EditText contentEdit;

  public final TextView countTV;

  public final TextView questionTV;

  public final TextView subjectTV;

  public final Button submitBtn;

  public ActivityFeedBackBinding(ConstraintLayout rootView, ImageButton backBtn,
      EditText contentEdit, TextView countTV, TextView questionTV, TextView subjectTV,
      Button submitBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.contentEdit = contentEdit;
    this.countTV = countTV;
    this.questionTV = questionTV;
    this.subjectTV = subjectTV;
    this.submitBtn = submitBtn;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityFeedBackBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and the caller must add it or set it as
    // content.
    View root = inflater.inflate(R.layout.activity_feed_back, null, false);
    return bind(root);
  }

  /**
   * The first missing view throws a NullPointerException naming its id.
   */
  public static ActivityFeedBackBinding bind(View rootView) {
    String missingId;
    // missingId is set before each lookup and the block is left at the first null. If countTV is
    // missing, backBtn and contentEdit were found, questionTV and later views are never searched,
    // and the exception names countTV.
    missingId: {
      missingId = "backBtn";
      ImageButton backBtn = rootView.findViewById(R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "contentEdit";
      EditText contentEdit = rootView.findViewById(R.id.contentEdit);
      if (contentEdit == null) {
        break missingId;
      }

      missingId = "countTV";
      TextView countTV = rootView.findViewById(R.id.countTV);
      if (countTV == null) {
        break missingId;
      }

      missingId = "questionTV";
      TextView questionTV = rootView.findViewById(R.id.questionTV);
      if (questionTV == null) {
        break missingId;
      }

      missingId = "subjectTV";
      TextView subjectTV = rootView.findViewById(R.id.subjectTV);
      if (subjectTV == null) {
        break missingId;
      }

      missingId = "submitBtn";
      Button submitBtn = rootView.findViewById(R.id.submitBtn);
      if (submitBtn == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the layout's top element to be a
      // ConstraintLayout.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, backBtn, contentEdit,
          countTV, questionTV, subjectTV, submitBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
