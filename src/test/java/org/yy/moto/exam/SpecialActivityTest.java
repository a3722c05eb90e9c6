/*
 * Checks that SpecialActivity lists one row per entry of the subject chosen through ExtraHelper,
 * and that tapping a row starts DetailActivity with that row's "type" and "extra" ints. laidOut is
 * also used by SearchActivityTest to get rows out of a RecyclerView.
 */
package org.yy.moto.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.yy.moto.R;
import org.yy.moto.exam.detail.DetailActivity;
import org.yy.moto.exam.special.SpecialActivity;

import unnamed.DbManager;
import unnamed.ExtraHelper;

@RunWith(RobolectricTestRunner.class)
public class SpecialActivityTest {

    @AfterClass
    public static void dropDatabase() {
        // MAppliction.onTerminate has closed it: later tests open their own
        DbManager.instance = null;
    }

    /**
     * Without measure and layout a RecyclerView has no child views and getChildAt returns null; an
     * exact 480x1600 size gives room for every row the tests touch.
     */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void subjectOneListsTenEntriesAndATapOpensThePractice() {
        ExtraHelper.put("subject_id", 1);
        SpecialActivity activity = Robolectric.buildActivity(SpecialActivity.class).setup().get();

        RecyclerView list = laidOut(activity.binding.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // The second row of subject 1, titled 灯光.
        View row = list.getChildAt(1);
        assertEquals("灯光", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // Extras are read with -1 as default, so a missing extra fails the check instead of
        // matching 0.
        assertEquals(8, intent.getIntExtra("type", -1));
        assertEquals(12, intent.getIntExtra("extra", -1));
    }

    @Test
    public void subjectTwoListsSixEntries() {
        ExtraHelper.put("subject_id", 2);
        SpecialActivity activity = Robolectric.buildActivity(SpecialActivity.class).setup().get();

        RecyclerView list = laidOut(activity.binding.recyclerView);
        assertEquals(6, list.getAdapter().getItemCount());
        // The sixth and last row of subject 2.
        list.getChildAt(5).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(9, intent.getIntExtra("type", -1));
        assertEquals(2, intent.getIntExtra("extra", -1));
    }
}
