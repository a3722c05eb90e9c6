/*
 * Text size settings screen. Each of the three size buttons switches the app-wide TextSize state
 * held in MAppliction.appState and then reapplies sizes to the preview views, so the preview
 * follows the choice at once. onCreate applies the sizes once so the screen opens showing the
 * current setting.
 */
package org.yy.moto.size;

import android.os.Bundle;
import android.view.View;

import org.yy.moto.base.BaseActivity;
import org.yy.moto.base.MAppliction;

import unnamed.SizeSettingBinding;
import unnamed.TextSize;

/**
 * 描述: 字号设置界面
 */
public class SizeSettingActivity extends BaseActivity {

    public SizeSettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SizeSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed instead of finish, so any back handling in the
                // activity chain still runs.
                onBackPressed();
            }
        });
        binding.smallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state must change before applyTextSizes, which reads the sizes afresh on
                // each call.
                MAppliction.appState.useSmall();
                applyTextSizes();
            }
        });
        binding.mediumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MAppliction.appState.useMedium();
                applyTextSizes();
            }
        });
        binding.largeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MAppliction.appState.useLarge();
                applyTextSizes();
            }
        });

        applyTextSizes();
    }

    /**
     * Maps each preview view to one of three tiers, primary, secondary or tertiary, reading the
     * getters each time so the result matches the latest use call.
     */
    public final void applyTextSizes() {
        TextSize textSize = MAppliction.appState;
        binding.primaryTitle.setTextSize(textSize.getPrimarySize());
        binding.primaryContent.setTextSize(textSize.getPrimarySize());
        binding.secondaryTitle.setTextSize(textSize.getSecondarySize());
        binding.secondaryContent.setTextSize(textSize.getSecondarySize());
        binding.tertiaryContent.setTextSize(textSize.getTertiarySize());
        // Reads appState directly; it is the same object held in textSize above.
        binding.secondaryDetail.setTextSize(MAppliction.appState.getSecondarySize());
        binding.primaryDetail.setTextSize(MAppliction.appState.getPrimarySize());
        binding.primaryNote.setTextSize(MAppliction.appState.getPrimarySize());
    }

}
