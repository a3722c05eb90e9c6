/*
 * Holds typed references to every view of the home layout, so callers avoid repeated findViewById
 * calls. inflate builds the layout and passes it to bind. bind looks up each required id in field
 * order, stops at the first one missing, and otherwise calls the constructor with all views. The
 * root must be a DrawerLayout and is stored twice, as root and as drawerLayout. Fields are final
 * and set only by the constructor, so a binding always points at the one view tree it was built
 * from.
 */
package unnamed;

import org.yy.moto.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.yy.moto.view.SwitchView;

/**
 * Binding for the home screen layout.
 */
public final class HomeBinding {
  /**
   * The same object as drawerLayout; bind passes rootView for both.
   */
  public final DrawerLayout root;

  public final DrawerLayout drawerLayout;

  public final TextView subjectTitleText;

  public final View subjectBtn;

  public final View searchBtn;

  public final View menuBtn;

  public final Button multBtn;

  public final Button judgeBtn;

  public final Button fillBtn;

  public final Button singleBtn;

  public final Button sumBtn;

  public final Button specialBtn;

  public final Button reportBtn;

  public final Button descriptionBtn;

  public final Button pileBtn;

  public final Button bridgeBtn;

  public final Button slopeBtn;

  public final View menuPanel;

  public final View userLayout;

  public final ImageView avatarImage;

  public final TextView nicknameText;

  public final TextView levelText;

  public final ImageView levelBadge;

  public final View menuSubjectBtn;

  /**
   * The only field of the app's own view type, SwitchView; every other field is a platform view.
   */
  public final SwitchView autoNextSwitch;

  public final View buyBtn;

  public final View sizeSettingBtn;

  public final View clearBtn;

  public final View shareBtn;

  public final View rateBtn;

  public final View updateBtn;

  public final TextView versionText;

  public final View aboutBtn;

  /**
   * Takes views in the same order as the fields and stores them without checks; bind is the path
   * that guarantees none is null.
   */
  public HomeBinding(DrawerLayout root, DrawerLayout drawerLayout, TextView subjectTitleText,
      View subjectBtn, View searchBtn, View menuBtn, Button multBtn, Button judgeBtn,
      Button fillBtn, Button singleBtn, Button sumBtn, Button specialBtn, Button reportBtn,
      Button descriptionBtn, Button pileBtn, Button bridgeBtn, Button slopeBtn, View menuPanel,
      View userLayout, ImageView avatarImage, TextView nicknameText, TextView levelText,
      ImageView levelBadge, View menuSubjectBtn, SwitchView autoNextSwitch, View buyBtn,
      View sizeSettingBtn, View clearBtn, View shareBtn, View rateBtn, View updateBtn,
      TextView versionText, View aboutBtn) {
    this.root = root;
    this.drawerLayout = drawerLayout;
    this.subjectTitleText = subjectTitleText;
    this.subjectBtn = subjectBtn;
    this.searchBtn = searchBtn;
    this.menuBtn = menuBtn;
    this.multBtn = multBtn;
    this.judgeBtn = judgeBtn;
    this.fillBtn = fillBtn;
    this.singleBtn = singleBtn;
    this.sumBtn = sumBtn;
    this.specialBtn = specialBtn;
    this.reportBtn = reportBtn;
    this.descriptionBtn = descriptionBtn;
    this.pileBtn = pileBtn;
    this.bridgeBtn = bridgeBtn;
    this.slopeBtn = slopeBtn;
    this.menuPanel = menuPanel;
    this.userLayout = userLayout;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.levelText = levelText;
    this.levelBadge = levelBadge;
    this.menuSubjectBtn = menuSubjectBtn;
    this.autoNextSwitch = autoNextSwitch;
    this.buyBtn = buyBtn;
    this.sizeSettingBtn = sizeSettingBtn;
    this.clearBtn = clearBtn;
    this.shareBtn = shareBtn;
    this.rateBtn = rateBtn;
    this.updateBtn = updateBtn;
    this.versionText = versionText;
    this.aboutBtn = aboutBtn;
  }

  /**
   * Returns the same object as the root field, typed as DrawerLayout.
   */
  public DrawerLayout getRoot() {
    return root;
  }

  /**
   * Same as calling bind on the freshly inflated home layout, so a layout lacking a required id
   * fails here with bind's exception.
   */
  public static HomeBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's LayoutParams are not built from any parent and nothing is
    // attached; the caller places the returned root itself.
    View root = inflater.inflate(R.layout.home, null, false);
    return bind(root);
  }

  /**
   * The first missing view throws a NullPointerException naming its id.
   */
  public static HomeBinding bind(View rootView) {
    // Set to the id about to be looked up before each lookup, so a break leaves the name of the
    // view that failed.
    String missingId;
    // The labeled block runs once. Every failed lookup breaks out to the throw below, and success
    // returns from inside the block, so the throw runs only when a view is absent.
    missingId: {
      missingId = "subjectTitleText";
      // findViewById searches rootView and all its descendants. Its generic result is cast at this
      // assignment, so an id bound to a view of another class throws ClassCastException here.
      TextView subjectTitleText = rootView.findViewById(R.id.subjectTitleText);
      if (subjectTitleText == null) {
        break missingId;
      }

      missingId = "subjectBtn";
      View subjectBtn = rootView.findViewById(R.id.subjectBtn);
      // Typed as View, so any view class satisfies this id; only null fails.
      if (subjectBtn == null) {
        break missingId;
      }

      missingId = "searchBtn";
      View searchBtn = rootView.findViewById(R.id.searchBtn);
      if (searchBtn == null) {
        break missingId;
      }

      missingId = "menuBtn";
      View menuBtn = rootView.findViewById(R.id.menuBtn);
      if (menuBtn == null) {
        break missingId;
      }

      missingId = "multBtn";
      // The Button lookups work like the View ones but need each id to be a Button or a subclass.
      Button multBtn = rootView.findViewById(R.id.multBtn);
      if (multBtn == null) {
        break missingId;
      }

      missingId = "judgeBtn";
      Button judgeBtn = rootView.findViewById(R.id.judgeBtn);
      if (judgeBtn == null) {
        break missingId;
      }

      missingId = "fillBtn";
      Button fillBtn = rootView.findViewById(R.id.fillBtn);
      if (fillBtn == null) {
        break missingId;
      }

      missingId = "singleBtn";
      Button singleBtn = rootView.findViewById(R.id.singleBtn);
      if (singleBtn == null) {
        break missingId;
      }

      missingId = "sumBtn";
      Button sumBtn = rootView.findViewById(R.id.sumBtn);
      if (sumBtn == null) {
        break missingId;
      }

      missingId = "specialBtn";
      Button specialBtn = rootView.findViewById(R.id.specialBtn);
      if (specialBtn == null) {
        break missingId;
      }

      missingId = "reportBtn";
      Button reportBtn = rootView.findViewById(R.id.reportBtn);
      if (reportBtn == null) {
        break missingId;
      }

      missingId = "descriptionBtn";
      Button descriptionBtn = rootView.findViewById(R.id.descriptionBtn);
      if (descriptionBtn == null) {
        break missingId;
      }

      missingId = "pileBtn";
      Button pileBtn = rootView.findViewById(R.id.pileBtn);
      if (pileBtn == null) {
        break missingId;
      }

      missingId = "bridgeBtn";
      Button bridgeBtn = rootView.findViewById(R.id.bridgeBtn);
      if (bridgeBtn == null) {
        break missingId;
      }

      missingId = "slopeBtn";
      Button slopeBtn = rootView.findViewById(R.id.slopeBtn);
      if (slopeBtn == null) {
        break missingId;
      }

      missingId = "menuPanel";
      // Lookups continue in field order; when several views are absent, only the first in this
      // order is named.
      View menuPanel = rootView.findViewById(R.id.menuPanel);
      if (menuPanel == null) {
        break missingId;
      }

      missingId = "userLayout";
      View userLayout = rootView.findViewById(R.id.userLayout);
      if (userLayout == null) {
        break missingId;
      }

      missingId = "avatarImage";
      ImageView avatarImage = rootView.findViewById(R.id.avatarImage);
      if (avatarImage == null) {
        break missingId;
      }

      missingId = "nicknameText";
      TextView nicknameText = rootView.findViewById(R.id.nicknameText);
      if (nicknameText == null) {
        break missingId;
      }

      missingId = "levelText";
      TextView levelText = rootView.findViewById(R.id.levelText);
      if (levelText == null) {
        break missingId;
      }

      missingId = "levelBadge";
      ImageView levelBadge = rootView.findViewById(R.id.levelBadge);
      if (levelBadge == null) {
        break missingId;
      }

      missingId = "menuSubjectBtn";
      View menuSubjectBtn = rootView.findViewById(R.id.menuSubjectBtn);
      if (menuSubjectBtn == null) {
        break missingId;
      }

      missingId = "autoNextSwitch";
      // Needs a SwitchView at this id; any other view type fails the cast.
      SwitchView autoNextSwitch = rootView.findViewById(R.id.autoNextSwitch);
      if (autoNextSwitch == null) {
        break missingId;
      }

      missingId = "buyBtn";
      View buyBtn = rootView.findViewById(R.id.buyBtn);
      if (buyBtn == null) {
        break missingId;
      }

      missingId = "sizeSettingBtn";
      View sizeSettingBtn = rootView.findViewById(R.id.sizeSettingBtn);
      if (sizeSettingBtn == null) {
        break missingId;
      }

      missingId = "clearBtn";
      View clearBtn = rootView.findViewById(R.id.clearBtn);
      if (clearBtn == null) {
        break missingId;
      }

      missingId = "shareBtn";
      View shareBtn = rootView.findViewById(R.id.shareBtn);
      if (shareBtn == null) {
        break missingId;
      }

      missingId = "rateBtn";
      View rateBtn = rootView.findViewById(R.id.rateBtn);
      if (rateBtn == null) {
        break missingId;
      }

      missingId = "updateBtn";
      View updateBtn = rootView.findViewById(R.id.updateBtn);
      if (updateBtn == null) {
        break missingId;
      }

      missingId = "versionText";
      TextView versionText = rootView.findViewById(R.id.versionText);
      if (versionText == null) {
        break missingId;
      }

      missingId = "aboutBtn";
      View aboutBtn = rootView.findViewById(R.id.aboutBtn);
      if (aboutBtn == null) {
        break missingId;
      }

      // Both DrawerLayout casts act on the same rootView, so a root of another type throws
      // ClassCastException before any binding exists.
      return new HomeBinding((DrawerLayout) rootView, (DrawerLayout) rootView, subjectTitleText,
          subjectBtn, searchBtn, menuBtn, multBtn, judgeBtn, fillBtn, singleBtn, sumBtn, specialBtn,
          reportBtn, descriptionBtn, pileBtn, bridgeBtn, slopeBtn, menuPanel, userLayout,
          avatarImage, nicknameText, levelText, levelBadge, menuSubjectBtn, autoNextSwitch, buyBtn,
          sizeSettingBtn, clearBtn, shareBtn, rateBtn, updateBtn, versionText, aboutBtn);
    }
    // Reached only through a break, with missingId holding the last name assigned. For example, it
    // is "menuBtn" when subjectTitleText, subjectBtn and searchBtn were found but menuBtn was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
