/*
 * Shows a list of special-practice categories for the current subject through a SpecialAdapter.
 * The subject id from ExtraHelper picks one of two fixed lists. Subject 1 gets ten entries: eight
 * topic labels paired with 8 and numbers 11 to 18, then two question-type entries paired with 9
 * and 0 or 1. Any other subject gets three of those topics plus three question-type entries with 9
 * and 0 to 2. The two integers are passed to SpecialItem exactly as written. The back button goes
 * through onBackPressed, not finish.
 */
package org.yy.moto.exam.special;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.yy.moto.base.BaseActivity;

import unnamed.ActivitySpecialBinding;
import unnamed.ExtraHelper;
import unnamed.SpecialAdapter;
import unnamed.SpecialItem;

public class SpecialActivity extends BaseActivity {

    public ActivitySpecialBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySpecialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int subjectId = ExtraHelper.getInt("subject_id");
        ArrayList<SpecialItem> list;
        // Only an exact value of 1 picks the longer list. Every other id, whatever it is, falls
        // through to the shorter one.
        if (subjectId == 1) {
            // Items are added in display order inside an instance initializer of an anonymous
            // ArrayList subclass. The adapter receives them in this order.
            list = new ArrayList<SpecialItem>() {
                {
                    add(new SpecialItem("标志", 8, 11));
                    add(new SpecialItem("灯光", 8, 12));
                    add(new SpecialItem("时间", 8, 13));
                    add(new SpecialItem("速度", 8, 14));
                    add(new SpecialItem("距离", 8, 15));
                    add(new SpecialItem("记分", 8, 16));
                    add(new SpecialItem("路况", 8, 17));
                    add(new SpecialItem("罚款", 8, 18));
                    add(new SpecialItem("判断题", 9, 0));
                    add(new SpecialItem("单选题", 9, 1));
                }
            };
        } else {
            // This list keeps only the 标志, 灯光 and 距离 topics, with the same number pairs as above.
            // It also adds a third question-type entry, 多选题 with 9 and 2, which the subject-1 list
            // does not have.
            list = new ArrayList<SpecialItem>() {
                {
                    add(new SpecialItem("标志", 8, 11));
                    add(new SpecialItem("灯光", 8, 12));
                    add(new SpecialItem("距离", 8, 15));

                    add(new SpecialItem("判断题", 9, 0));
                    add(new SpecialItem("单选题", 9, 1));
                    add(new SpecialItem("多选题", 9, 2));
                }
            };
        }

        binding.recyclerView.setAdapter(new SpecialAdapter(list));
    }
}
