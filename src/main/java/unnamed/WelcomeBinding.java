package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.yy.moto.R;

public final class WelcomeBinding {
    public final LinearLayout root;

    public final ProgressBar loadingView;

    public final Button retryBtn;

    public WelcomeBinding(View root) {
        this.root = (LinearLayout) root;
        loadingView = BindingUtil.require(root, R.id.loadingView);
        retryBtn = BindingUtil.require(root, R.id.retryBtn);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static WelcomeBinding inflate(LayoutInflater inflater) {
        return new WelcomeBinding(inflater.inflate(R.layout.welcome, null, false));
    }
}
