/*
 * Runs searches in SearchActivity for subject 1. Matches come from both questions and study items:
 * a question row opens DetailActivity and a study item opens WebActivity with a local asset page.
 * Also checks the empty result and the action button closing the screen when the field is empty.
 * The database is reopened per test for the same reason as in the other database tests.
 */
package org.yy.moto.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.yy.moto.R;
import org.yy.moto.exam.SpecialActivityTest;
import org.yy.moto.exam.detail.DetailActivity;
import org.yy.moto.web.WebActivity;

import unnamed.DbManager;
import unnamed.ExtraHelper;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    public SearchActivity activity;

    @Before
    public void start() {
        // DbManager outlives the test's application (onTerminate closes it): open this test's copy
        DbManager.getInstance().close();
        // Clearing the instance lets init bind a new one to this test's application.
        DbManager.instance = null;
        DbManager.init(RuntimeEnvironment.getApplication());
        ExtraHelper.put("subject_id", 1);
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @AfterClass
    public static void dropDatabase() {
        // MAppliction.onTerminate has closed it: later tests open their own
        DbManager.instance = null;
    }

    /**
     * With text in the field the action button searches; the list is then laid out so its rows
     * exist.
     */
    public RecyclerView search(String keyword) {
        activity.binding.searchInput.setText(keyword);
        activity.binding.actionButton.performClick();
        return SpecialActivityTest.laidOut(activity.binding.recyclerView);
    }

    /**
     * row indexes the laid-out children, so the list must have gone through laidOut first.
     */
    public static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void findsQuestionsOfTheSubjectAndStudyItemsAndOpensThem() {
        // "坡": a level 2 question and a study item; subject 1 gets only the study item
        RecyclerView list = search("坡");
        assertEquals(1, list.getChildCount());
        assertEquals("上坡起步驾驶技巧", title(list, 0));
        list.getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/html/spqb.html", web.getStringExtra("url"));

        list = search("桥");
        // "桥" matches a question and a study item; the question row comes first and opens
        // DetailActivity with question_id 28 as a long extra.
        assertEquals(2, list.getChildCount());
        assertTrue(title(list, 0).contains("窄桥"));
        assertEquals("单边桥驾驶技巧", title(list, 1));
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(28L, detail.getLongExtra("question_id", -1));
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
    }

    @Test
    public void noMatchShowsTheEmptyView() {
        // A keyword with no match hides the list and shows the empty view.
        search("潜水艇");
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());
    }

    @Test
    public void actionButtonClosesTheScreenWhenTheFieldIsEmpty() {
        // With the field empty the button reads 返回 and closes the screen instead of searching.
        assertEquals("返回", activity.binding.actionButton.getText().toString());
        activity.binding.actionButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
