/*
 * Binds the views of the practice layout to typed fields. Callers get an instance from one of the
 * inflate methods, which inflate the layout and pass the root to bind, or they call bind directly
 * on a root that is already inflated. bind looks up each required view by id in a fixed order and
 * throws at the first one it cannot find, so an instance is built only after every lookup has
 * succeeded. The fields are final and set once in the constructor, and getRoot returns the
 * top-level layout.
 */
package unnamed;

import org.yy.moto.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Holds final references to views inside one inflated practice layout, so an instance belongs to
 * the view tree it was bound from.
 */
public final class PracticeBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the root it is given to this
   * type.
   */
  public final ConstraintLayout rootView;

  public final TextView analysisText;

  public final TextView analysisTitle;

  public final TextView answerText;

  public final ImageButton backButton;

  public final Button okButton;

  public final TextView categoryText;

  public final View collectButton;

  public final ImageView collectImage;

  /**
   * Groups such as this one are ConstraintLayout helpers: changing a Group's visibility applies to
   * every view it references, so a single call shows or hides the whole set.
   */
  public final Group collectLayout;

  public final TextView collectText;

  public final Button commitButton;

  public final NestedScrollView contentScrollView;

  public final Group emptyLayout;

  public final TextView errorButton;

  public final ImageView image;

  public final TextView modeText;

  public final Button nextButton;

  public final Button practiceModeButton;

  public final Group practiceOrStudyGroup;

  public final Button previousButton;

  public final RecyclerView selectionList;

  public final View sheetButton;

  public final ImageView sheetImage;

  public final Group sheetLayout;

  public final TextView sheetText;

  public final Button studyModeButton;

  /**
   * Renders HTML-formatted text through the htmltextview library, unlike the plain TextView
   * fields.
   */
  public final HtmlTextView titleText;

  public final TextView yourAnswerText;

  /**
   * bind calls this only after every lookup has returned non-null; the constructor itself checks
   * nothing.
   */
  public PracticeBinding(ConstraintLayout rootView, TextView analysisText,
      TextView analysisTitle, TextView answerText,
      ImageButton backButton, Button okButton, TextView categoryText,
      View collectButton, ImageView collectImage, Group collectLayout,
      TextView collectText, Button commitButton,
      NestedScrollView contentScrollView, Group emptyLayout,
      TextView errorButton, ImageView image, TextView modeText,
      Button nextButton, Button practiceModeButton,
      Group practiceOrStudyGroup, Button previousButton,
      RecyclerView selectionList, View sheetButton, ImageView sheetImage,
      Group sheetLayout, TextView sheetText,
      TextView sheetTipText, Button studyModeButton, ImageView tipImage,
      TextView tipText, View titleBackground, HtmlTextView titleText,
      TextView yourAnswerText) {
    this.rootView = rootView;
    this.analysisText = analysisText;
    this.analysisTitle = analysisTitle;
    this.answerText = answerText;
    this.backButton = backButton;
    this.okButton = okButton;
    this.categoryText = categoryText;
    this.collectButton = collectButton;
    this.collectImage = collectImage;
    this.collectLayout = collectLayout;
    this.collectText = collectText;
    this.commitButton = commitButton;
    this.contentScrollView = contentScrollView;
    this.emptyLayout = emptyLayout;
    this.errorButton = errorButton;
    this.image = image;
    this.modeText = modeText;
    this.nextButton = nextButton;
    this.practiceModeButton = practiceModeButton;
    this.practiceOrStudyGroup = practiceOrStudyGroup;
    this.previousButton = previousButton;
    this.selectionList = selectionList;
    this.sheetButton = sheetButton;
    this.sheetImage = sheetImage;
    this.sheetLayout = sheetLayout;
    this.sheetText = sheetText;
    this.studyModeButton = studyModeButton;
    this.titleText = titleText;
    this.yourAnswerText = yourAnswerText;
  }

  /**
   * Returns the same root view that was passed to bind, typed as the layout's top-level
   * ConstraintLayout.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere, and with a null parent
   * LayoutInflater does not apply the layout parameters declared on the root in the XML.
   */
  public static PracticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the practice layout into a new view tree and binds it. When attachToParent is true,
   * parent must be non-null, because the root is added to it with addView.
   */
  public static PracticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false here so the inflater returns the layout's own root rather than the parent,
    // which is the view bind expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required view under rootView and returns a binding for them, or throws
   * NullPointerException naming the first id that could not be found. rootView must be a
   * ConstraintLayout, or the final cast fails with ClassCastException.
   */
  public static PracticeBinding bind(View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId before it calls findViewById, so a break out of this labeled
    // block leaves missingId holding the name of the view that came back null. For example, if the
    // view with id collectIV is absent, every lookup before it succeeds, the break happens right
    // after it, the message ends with collectIV, and no later lookups run.
    missingId: {
      missingId = "analysisTV";
      // findViewById searches rootView and all its descendants, so a null result means the id is
      // nowhere in this tree.
      TextView analysisText = rootView.findViewById(R.id.analysisTV);
      if (analysisText == null) {
        break missingId;
      }

      missingId = "anlysisTitle";
      TextView analysisTitle = rootView.findViewById(R.id.anlysisTitle);
      if (analysisTitle == null) {
        break missingId;
      }

      missingId = "answerTV";
      TextView answerText = rootView.findViewById(R.id.answerTV);
      if (answerText == null) {
        break missingId;
      }

      missingId = "backBtn";
      ImageButton backButton = rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "btnOk";
      Button okButton = rootView.findViewById(R.id.btnOk);
      if (okButton == null) {
        break missingId;
      }

      missingId = "catogeryTV";
      TextView categoryText = rootView.findViewById(R.id.catogeryTV);
      if (categoryText == null) {
        break missingId;
      }

      missingId = "collectBtn";
      View collectButton = rootView.findViewById(R.id.collectBtn);
      if (collectButton == null) {
        break missingId;
      }

      missingId = "collectIV";
      ImageView collectImage = rootView.findViewById(R.id.collectIV);
      if (collectImage == null) {
        break missingId;
      }

      missingId = "collectLayout";
      Group collectLayout = rootView.findViewById(R.id.collectLayout);
      if (collectLayout == null) {
        break missingId;
      }

      missingId = "collectTV";
      TextView collectText = rootView.findViewById(R.id.collectTV);
      if (collectText == null) {
        break missingId;
      }

      missingId = "commitBtn";
      Button commitButton = rootView.findViewById(R.id.commitBtn);
      if (commitButton == null) {
        break missingId;
      }

      missingId = "contentNV";
      NestedScrollView contentScrollView = rootView.findViewById(R.id.contentNV);
      if (contentScrollView == null) {
        break missingId;
      }

      missingId = "emptyLayout";
      Group emptyLayout = rootView.findViewById(R.id.emptyLayout);
      if (emptyLayout == null) {
        break missingId;
      }

      missingId = "errorBtn";
      TextView errorButton = rootView.findViewById(R.id.errorBtn);
      if (errorButton == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "modeTV";
      TextView modeText = rootView.findViewById(R.id.modeTV);
      if (modeText == null) {
        break missingId;
      }

      missingId = "nextBtn";
      Button nextButton = rootView.findViewById(R.id.nextBtn);
      if (nextButton == null) {
        break missingId;
      }

      missingId = "practiceMode";
      Button practiceModeButton = rootView.findViewById(R.id.practiceMode);
      if (practiceModeButton == null) {
        break missingId;
      }

      missingId = "practiceOrStudy";
      Group practiceOrStudyGroup = rootView.findViewById(R.id.practiceOrStudy);
      if (practiceOrStudyGroup == null) {
        break missingId;
      }

      missingId = "preBtn";
      Button previousButton = rootView.findViewById(R.id.preBtn);
      if (previousButton == null) {
        break missingId;
      }

      missingId = "selectionRV";
      RecyclerView selectionList = rootView.findViewById(R.id.selectionRV);
      if (selectionList == null) {
        break missingId;
      }

      missingId = "sheetBtn";
      View sheetButton = rootView.findViewById(R.id.sheetBtn);
      if (sheetButton == null) {
        break missingId;
      }

      missingId = "sheetIV";
      ImageView sheetImage = rootView.findViewById(R.id.sheetIV);
      if (sheetImage == null) {
        break missingId;
      }

      missingId = "sheetLayout";
      Group sheetLayout = rootView.findViewById(R.id.sheetLayout);
      if (sheetLayout == null) {
        break missingId;
      }

      missingId = "sheetTV";
      TextView sheetText = rootView.findViewById(R.id.sheetTV);
      if (sheetText == null) {
        break missingId;
      }

      missingId = "sheetTip";
      TextView sheetTipText = rootView.findViewById(R.id.sheetTip);
      if (sheetTipText == null) {
        break missingId;
      }

      missingId = "studyMode";
      Button studyModeButton = rootView.findViewById(R.id.studyMode);
      if (studyModeButton == null) {
        break missingId;
      }

      missingId = "tipIV";
      ImageView tipImage = rootView.findViewById(R.id.tipIV);
      if (tipImage == null) {
        break missingId;
      }

      missingId = "tipTV";
      TextView tipText = rootView.findViewById(R.id.tipTV);
      if (tipText == null) {
        break missingId;
      }

      missingId = "titleBg";
      View titleBackground = rootView.findViewById(R.id.titleBg);
      if (titleBackground == null) {
        break missingId;
      }

      missingId = "titleTV";
      HtmlTextView titleText = rootView.findViewById(R.id.titleTV);
      if (titleText == null) {
        break missingId;
      }

      missingId = "yourAnswerTV";
      TextView yourAnswerText = rootView.findViewById(R.id.yourAnswerTV);
      if (yourAnswerText == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; returning here skips the throw below.
      return new PracticeBinding((ConstraintLayout) rootView, analysisText, analysisTitle,
          answerText, backButton, okButton, categoryText, collectButton, collectImage,
          collectLayout, collectText, commitButton, contentScrollView, emptyLayout, errorButton,
          image, modeText, nextButton, practiceModeButton, practiceOrStudyGroup, previousButton,
          selectionList, sheetButton, sheetImage, sheetLayout, sheetText, sheetTipText,
          studyModeButton, tipImage, tipText, titleBackground, titleText, yourAnswerText);
    }
    // Runs only after a break, so missingId always holds the name whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
