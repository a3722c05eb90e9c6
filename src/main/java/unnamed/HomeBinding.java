package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.yy.moto.R;
import org.yy.moto.view.SwitchView;

public final class HomeBinding {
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

    public final SwitchView autoNextSwitch;

    public final View buyBtn;

    public final View sizeSettingBtn;

    public final View clearBtn;

    public final View shareBtn;

    public final View rateBtn;

    public final View updateBtn;

    public final TextView versionText;

    public final View aboutBtn;

    public HomeBinding(View root) {
        this.root = (DrawerLayout) root;
        drawerLayout = this.root;
        subjectTitleText = BindingUtil.require(root, R.id.subjectTitleText);
        subjectBtn = BindingUtil.require(root, R.id.subjectBtn);
        searchBtn = BindingUtil.require(root, R.id.searchBtn);
        menuBtn = BindingUtil.require(root, R.id.menuBtn);
        multBtn = BindingUtil.require(root, R.id.multBtn);
        judgeBtn = BindingUtil.require(root, R.id.judgeBtn);
        fillBtn = BindingUtil.require(root, R.id.fillBtn);
        singleBtn = BindingUtil.require(root, R.id.singleBtn);
        sumBtn = BindingUtil.require(root, R.id.sumBtn);
        specialBtn = BindingUtil.require(root, R.id.specialBtn);
        reportBtn = BindingUtil.require(root, R.id.reportBtn);
        descriptionBtn = BindingUtil.require(root, R.id.descriptionBtn);
        pileBtn = BindingUtil.require(root, R.id.pileBtn);
        bridgeBtn = BindingUtil.require(root, R.id.bridgeBtn);
        slopeBtn = BindingUtil.require(root, R.id.slopeBtn);
        menuPanel = BindingUtil.require(root, R.id.menuPanel);
        userLayout = BindingUtil.require(root, R.id.userLayout);
        avatarImage = BindingUtil.require(root, R.id.avatarImage);
        nicknameText = BindingUtil.require(root, R.id.nicknameText);
        levelText = BindingUtil.require(root, R.id.levelText);
        levelBadge = BindingUtil.require(root, R.id.levelBadge);
        menuSubjectBtn = BindingUtil.require(root, R.id.menuSubjectBtn);
        autoNextSwitch = BindingUtil.require(root, R.id.autoNextSwitch);
        buyBtn = BindingUtil.require(root, R.id.buyBtn);
        sizeSettingBtn = BindingUtil.require(root, R.id.sizeSettingBtn);
        clearBtn = BindingUtil.require(root, R.id.clearBtn);
        shareBtn = BindingUtil.require(root, R.id.shareBtn);
        rateBtn = BindingUtil.require(root, R.id.rateBtn);
        updateBtn = BindingUtil.require(root, R.id.updateBtn);
        versionText = BindingUtil.require(root, R.id.versionText);
        aboutBtn = BindingUtil.require(root, R.id.aboutBtn);
    }

    public DrawerLayout getRoot() {
        return root;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return new HomeBinding(inflater.inflate(R.layout.home, null, false));
    }
}
