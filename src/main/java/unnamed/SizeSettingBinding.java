package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.moto.R;

public final class SizeSettingBinding {
    public final LinearLayout root;

    public final ImageButton backButton;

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

    public SizeSettingBinding(View root) {
        this.root = (LinearLayout) root;
        backButton = BindingUtil.require(root, R.id.backBtn);
        smallButton = BindingUtil.require(root, R.id.smallBtn);
        mediumButton = BindingUtil.require(root, R.id.mediumBtn);
        largeButton = BindingUtil.require(root, R.id.largeBtn);
        primaryTitle = BindingUtil.require(root, R.id.primaryTitle);
        primaryContent = BindingUtil.require(root, R.id.primaryContent);
        primaryDetail = BindingUtil.require(root, R.id.primaryDetail);
        primaryNote = BindingUtil.require(root, R.id.primaryNote);
        secondaryTitle = BindingUtil.require(root, R.id.secondaryTitle);
        secondaryContent = BindingUtil.require(root, R.id.secondaryContent);
        secondaryDetail = BindingUtil.require(root, R.id.secondaryDetail);
        tertiaryContent = BindingUtil.require(root, R.id.tertiaryContent);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SizeSettingBinding inflate(LayoutInflater inflater) {
        return new SizeSettingBinding(inflater.inflate(R.layout.size_setting, null, false));
    }
}
