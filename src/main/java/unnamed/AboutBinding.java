package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.moto.R;

public final class AboutBinding {
    public final LinearLayout root;

    public final ImageButton backButton;

    public final TextView versionText;

    public final View privacyItem;

    public final View disclaimerItem;

    public final View dialogButton;

    public AboutBinding(View root) {
        this.root = (LinearLayout) root;
        backButton = BindingUtil.require(root, R.id.backBtn);
        versionText = BindingUtil.require(root, R.id.versionText);
        privacyItem = BindingUtil.require(root, R.id.privacyItem);
        disclaimerItem = BindingUtil.require(root, R.id.disclaimerItem);
        dialogButton = BindingUtil.require(root, R.id.dialogBtn);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        return new AboutBinding(inflater.inflate(R.layout.about, null, false));
    }
}
