/*
 * About screen: shows the app name and version through a formatted string resource, opens privacy
 * and disclaimer pages in WebActivity, shows AboutDialog, and closes on back.
 */
package org.yy.moto.settings;

import android.os.Bundle;
import android.view.View;

import org.yy.moto.R;
import org.yy.moto.base.BaseActivity;
import org.yy.moto.web.WebActivity;

import unnamed.AboutBinding;
import unnamed.AboutDialog;

public class AboutActivity extends BaseActivity {
    public AboutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The resource string must hold a format placeholder, which receives the version text.
        binding.versionText.setText(String.format(getString(R.string.settings_about_name), "2.0.0"));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both page rows open the same in-app web screen and differ only in the address passed.
        binding.privacyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(AboutActivity.this, "https://app.example/public/privacy.html");
            }
        });

        binding.disclaimerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(AboutActivity.this, "https://app.example/public/disclaimer.html");
            }
        });

        binding.dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, tied to this activity as its context.
                new AboutDialog(AboutActivity.this).show();
            }
        });
    }
}
