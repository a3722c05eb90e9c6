/*
 * Builds the exam score report for one subject. The subject id comes from ExtraHelper and is used
 * to create a ReportViewModel, which supplies an overall progress value and the list of past
 * exams. The progress fills both a percent label and a progress bar. The exam count, and the
 * average and highest performance, are worked out in a single pass over the list. An empty list
 * switches to the empty layout and shows 0 for both statistics. All of this runs once, in
 * onCreate.
 */
package org.yy.moto.exam.report;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import org.yy.moto.R;
import org.yy.moto.base.BaseActivity;
import org.yy.moto.exam.bean.Exam;

import unnamed.ExtraHelper;
import unnamed.ResultBinding;
import unnamed.ReportAdapter;
import unnamed.ReportViewModel;

/**
 * 考试成绩报告
 */
public class ReportActivity extends BaseActivity {

    public ResultBinding binding;
    public ReportViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mStatusBar.setColor(getResources().getColor(R.color.common_white), false);
        binding = ResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int subjectId = ExtraHelper.getInt("subject_id");
        viewModel = new ReportViewModel(subjectId);
        // The same progress value drives the "%" label and the bar, so a value of 72 shows "72%"
        // and sets the bar to 72.
        int totalProgress = viewModel.getProgress();
        binding.practicecTV.setText(totalProgress + "%");
        binding.progressBar.setProgress(totalProgress);
        List<Exam> exams = viewModel.getExams();
        binding.timeTV.setText(exams.size() + "");
        if (exams.size() > 0) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.VISIBLE);
            binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerview.setAdapter(new ReportAdapter(exams));
            // The sum is a long, so adding many int scores cannot overflow before the division.
            long sum = 0;
            // Highest starts at 0, so a list whose scores are all 0 or below reports 0.
            int highest = 0;
            for (Exam exam : exams) {
                int score = exam.getPerformance();
                if (score > highest) {
                    highest = score;
                }
                sum += score;
            }
            // This is integer division, so the fraction is dropped: scores 90 and 85 give 175 / 2
            // = 87. This branch only runs when size > 0, so it never divides by zero.
            sum /= exams.size();
            binding.averageTV.setText(sum + "");
            binding.hightestTV.setText(highest + "");
        } else {
            // With no exams the statistics are set directly to "0" rather than computed, because
            // averaging an empty list would divide by zero.
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            binding.averageTV.setText("0");
            binding.hightestTV.setText("0");
        }
    }
}
