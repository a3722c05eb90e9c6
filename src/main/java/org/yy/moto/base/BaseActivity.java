/*
 * Base screen that gives every subclass a white status bar and one lazily built loading dialog.
 * The status bar is attached in onCreate and detached in onDestroy, and showLoading and
 * dismissLoading share the same dialog.
 */
package org.yy.moto.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.yy.moto.R;

import unnamed.LoadingDialog;
import unnamed.StatusBarHelper;

public class BaseActivity extends AppCompatActivity {
    public StatusBarHelper mStatusBar;
    public Dialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStatusBar = StatusBarHelper.attach(this);
        mStatusBar.setColor(getResources().getColor(R.color.white), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mStatusBar = null;
        StatusBarHelper.detach(this);
    }

    /**
     * Does nothing when no dialog was ever built or it is already hidden, so extra or unbalanced
     * calls have no effect.
     */
    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }
}
