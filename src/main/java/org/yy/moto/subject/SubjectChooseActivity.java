/*
 * Subject picker shown in a two-column grid, with two modes chosen by whether a subject title is
 * already stored. With none stored, a start button saves the selection, reports it, opens
 * HomeActivity and closes the picker. With one stored, back and confirm buttons appear, the stored
 * subject is preselected, and confirm saves the new choice and posts it on the default EventBus
 * instead of starting a screen.
 */
package org.yy.moto.subject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import org.yy.moto.HomeActivity;
import org.yy.moto.R;
import org.yy.moto.base.BaseActivity;
import org.yy.moto.subject.bean.Subject;

import unnamed.Analytics;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExamData;
import unnamed.ExtraHelper;
import unnamed.PageBinding;
import unnamed.SubjectAdapter;
import unnamed.ToastUtil;

public class SubjectChooseActivity extends BaseActivity {
    public PageBinding binding;
    public SubjectAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SubjectAdapter(ExamData.SUBJECTS);

        String extraTitle = ExtraHelper.getString("subject_title");
        final int extraLevel = ExtraHelper.getInt("subject_id");
        // A null or empty stored title means no subject has been chosen yet, so the first-run
        // start mode is shown.
        if (TextUtils.isEmpty(extraTitle)) {
            binding.backButton.setVisibility(View.GONE);
            binding.confirmButton.setVisibility(View.GONE);
            binding.startButton.setVisibility(View.VISIBLE);
            binding.startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Subject subject = adapter.getSelected();
                    // With nothing selected, a toast asks for a choice and the screen stays open.
                    if (subject == null) {
                        ToastUtil.show(R.string.exam_choose_first);
                    } else {
                        // Level and title are saved together so later readers, such as
                        // SearchActivity's "subject_id" lookup, see a matching pair; the level is
                        // sent to analytics as a string.
                        ExtraHelper.put("subject_id", subject.level);
                        ExtraHelper.put("subject_title", subject.title);
                        Analytics.getInstance().onSubjectChosen(subject.title, subject.level + "");
                        startActivity(new Intent(SubjectChooseActivity.this, HomeActivity.class));
                        // Finishing removes the picker, so back from HomeActivity does not return
                        // here.
                        finish();
                    }
                }
            });
        } else {
            binding.backButton.setVisibility(View.VISIBLE);
            binding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            binding.confirmButton.setVisibility(View.VISIBLE);
            binding.startButton.setVisibility(View.GONE);
            binding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Subject subject = adapter.getSelected();
                    if (subject == null) {
                        ToastUtil.show(R.string.exam_choose_first);
                    } else {
                        ExtraHelper.put("subject_id", subject.level);
                        ExtraHelper.put("subject_title", subject.title);
                        Analytics.getInstance().onSubjectChosen(subject.title, subject.level + "");
                        // Posted after the extras are saved, so a receiver that reads ExtraHelper
                        // on this event sees the new values.
                        EventBus.getDefault().post(subject);
                        finish();
                    }
                }
            });
            // Preselects a new Subject built from the stored title and level.
            Subject subject = new Subject(extraTitle, extraLevel);
            adapter.setSelected(subject);
        }
        // The adapter is attached after preselection, so the grid first draws with the stored
        // subject already set.
        binding.recyclerView.setAdapter(adapter);
    }

}
