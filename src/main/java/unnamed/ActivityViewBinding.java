/*
 * Binds the views of the activity_view layout into typed references. The inflate methods inflate
 * the layout, attach it to a parent if asked, and then hand the root to bind. bind looks up each
 * required id in a fixed order and throws at the first one that is missing. Only the root and six
 * child views are kept in fields; the other views found are checked for presence and then dropped.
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityViewBinding {
  /**
   * Comes from a cast in bind, so the layout's root must be a ConstraintLayout or bind throws
   * ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final ImageButton backButton;

  /**
   * Looked up under the id btnPay.
   */
  public final Button payButton;

  /**
   * Looked up under the id btnProtocol.
   */
  public final TextView agreeText;

  public final AppCompatCheckBox checkbox;

  public final RecyclerView recyclerView;

  /**
   * Looked up under the id tvPrice.
   */
  public final TextView goodsText;

  /**
   * Receives every view bind found, in lookup order, but stores only the root and the six views
   * that have fields.
   */
  public ActivityViewBinding(ConstraintLayout rootView, ImageButton backButton,
      View bgPay, View bgPri, View btnMethodWechat,
      Button payButton, TextView agreeText, AppCompatCheckBox checkbox,
      View headerMethod, View headerProduct, View headerVip,
      ImageView ivMethodWechat, ImageView ivNotify, ImageView ivRecord,
      ImageView ivReport, RecyclerView recyclerView, View titleBg,
      TextView titleTV, TextView tvAgree, TextView tvGoods,
      TextView tvMethod, TextView tvMethodWechat, TextView tvMust,
      TextView goodsText, TextView tvPriceTitle,
      TextView tvPriceUnit, TextView tvVip, TextView tvVipNotify,
      TextView tvVipRecords, TextView tvVipReport) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.payButton = payButton;
    this.agreeText = agreeText;
    this.checkbox = checkbox;
    this.recyclerView = recyclerView;
    this.goodsText = goodsText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityViewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. If true were passed, inflate would return the parent
    // instead of the layout root, and bind would search and cast the wrong view. Attaching is done
    // by hand below instead.
    View root = inflater.inflate(R.layout.activity_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets each failed lookup break straight to the throw at the end. Views after
   * a missing one are not looked up, and success returns from inside the block.
   */
  public static ActivityViewBinding bind(View rootView) {
    // name holds the id name of the view being looked up, reported if it is missing
    String name;
    missingId: {
      name = "backBtn";
      ImageButton backButton = rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      name = "bgPay";
      View bgPay = rootView.findViewById(R.id.bgPay);
      if (bgPay == null) {
        break missingId;
      }

      name = "bgPri";
      View bgPri = rootView.findViewById(R.id.bgPri);
      if (bgPri == null) {
        break missingId;
      }

      name = "btnMethodWechat";
      View btnMethodWechat = rootView.findViewById(R.id.btnMethodWechat);
      if (btnMethodWechat == null) {
        break missingId;
      }

      name = "btnPay";
      Button payButton = rootView.findViewById(R.id.btnPay);
      if (payButton == null) {
        break missingId;
      }

      name = "btnProtocol";
      TextView agreeText = rootView.findViewById(R.id.btnProtocol);
      if (agreeText == null) {
        break missingId;
      }

      name = "checkbox";
      AppCompatCheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      name = "headerMethod";
      View headerMethod = rootView.findViewById(R.id.headerMethod);
      if (headerMethod == null) {
        break missingId;
      }

      name = "headerProduct";
      View headerProduct = rootView.findViewById(R.id.headerProduct);
      if (headerProduct == null) {
        break missingId;
      }

      name = "headerVip";
      View headerVip = rootView.findViewById(R.id.headerVip);
      if (headerVip == null) {
        break missingId;
      }

      name = "ivMethodWechat";
      ImageView ivMethodWechat = rootView.findViewById(R.id.ivMethodWechat);
      if (ivMethodWechat == null) {
        break missingId;
      }

      name = "ivNotify";
      ImageView ivNotify = rootView.findViewById(R.id.ivNotify);
      if (ivNotify == null) {
        break missingId;
      }

      name = "ivRecord";
      ImageView ivRecord = rootView.findViewById(R.id.ivRecord);
      if (ivRecord == null) {
        break missingId;
      }

      name = "ivReport";
      ImageView ivReport = rootView.findViewById(R.id.ivReport);
      if (ivReport == null) {
        break missingId;
      }

      name = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      name = "titleBg";
      View titleBg = rootView.findViewById(R.id.titleBg);
      if (titleBg == null) {
        break missingId;
      }

      name = "titleTV";
      TextView titleTV = rootView.findViewById(R.id.titleTV);
      if (titleTV == null) {
        break missingId;
      }

      name = "tvAgree";
      TextView tvAgree = rootView.findViewById(R.id.tvAgree);
      if (tvAgree == null) {
        break missingId;
      }

      name = "tvGoods";
      TextView tvGoods = rootView.findViewById(R.id.tvGoods);
      if (tvGoods == null) {
        break missingId;
      }

      name = "tvMethod";
      TextView tvMethod = rootView.findViewById(R.id.tvMethod);
      if (tvMethod == null) {
        break missingId;
      }

      name = "tvMethodWechat";
      TextView tvMethodWechat = rootView.findViewById(R.id.tvMethodWechat);
      if (tvMethodWechat == null) {
        break missingId;
      }

      name = "tvMust";
      TextView tvMust = rootView.findViewById(R.id.tvMust);
      if (tvMust == null) {
        break missingId;
      }

      name = "tvPrice";
      TextView goodsText = rootView.findViewById(R.id.tvPrice);
      if (goodsText == null) {
        break missingId;
      }

      name = "tvPriceTitle";
      TextView tvPriceTitle = rootView.findViewById(R.id.tvPriceTitle);
      if (tvPriceTitle == null) {
        break missingId;
      }

      name = "tvPriceUnit";
      TextView tvPriceUnit = rootView.findViewById(R.id.tvPriceUnit);
      if (tvPriceUnit == null) {
        break missingId;
      }

      name = "tvVip";
      TextView tvVip = rootView.findViewById(R.id.tvVip);
      if (tvVip == null) {
        break missingId;
      }

      name = "tvVipNotify";
      TextView tvVipNotify = rootView.findViewById(R.id.tvVipNotify);
      if (tvVipNotify == null) {
        break missingId;
      }

      name = "tvVipRecords";
      TextView tvVipRecords = rootView.findViewById(R.id.tvVipRecords);
      if (tvVipRecords == null) {
        break missingId;
      }

      name = "tvVipReport";
      TextView tvVipReport = rootView.findViewById(R.id.tvVipReport);
      if (tvVipReport == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new ActivityViewBinding((ConstraintLayout) rootView, backButton, bgPay, bgPri,
          btnMethodWechat, payButton, agreeText, checkbox, headerMethod, headerProduct, headerVip,
          ivMethodWechat, ivNotify, ivRecord, ivReport, recyclerView, titleBg, titleTV, tvAgree,
          tvGoods, tvMethod, tvMethodWechat, tvMust, goodsText, tvPriceTitle, tvPriceUnit,
          tvVip, tvVipNotify, tvVipRecords, tvVipReport);
    }
    // Reached only through a break, and name still holds the id that failed. For example, if bgPri
    // is absent, the message ends in "bgPri" because bgPay was already found.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
