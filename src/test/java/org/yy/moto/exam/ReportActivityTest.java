/*
 * Checks ReportActivity's figures for subject 1 against data written straight into the database
 * through QuestionRepository, and the empty state of a subject with no exams. Each test reopens
 * DbManager on the current Robolectric application, because the singleton survives between tests
 * while the previous application's onTerminate has closed it. The subject is chosen through the
 * "subject_id" value in ExtraHelper. The tests expect saveExam to file each exam under whichever
 * subject ExtraHelper holds at that moment.
 */
package org.yy.moto.exam;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.yy.moto.R;
import org.yy.moto.exam.bean.Question;
import org.yy.moto.exam.report.ReportActivity;

import unnamed.DbManager;
import unnamed.ExtraHelper;
import unnamed.QuestionRepository;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Before
    public void reopenDatabase() {
        // DbManager outlives the test's application (onTerminate closes it): open this test's copy
        DbManager.getInstance().close();
        // Clearing the instance lets init create a new one bound to this test's application.
        DbManager.instance = null;
        DbManager.init(RuntimeEnvironment.getApplication());
    }

    @AfterClass
    public static void dropDatabase() {
        // MAppliction.onTerminate has closed it: later tests open their own
        DbManager.instance = null;
    }

    @Test
    public void reportsProgressAndExamsOfTheLevel() throws InterruptedException {
        ExtraHelper.put("subject_id", 1);
        QuestionRepository repository = new QuestionRepository(1);
        List<Question> questions = repository.getQuestionsByLevel();
        // Nine questions practised; the expected 25% means 9 of the level's 36 questions.
        for (int i = 0; i < 9; i++) {
            questions.get(i).setPractice_times(1);
            repository.saveQuestion(questions.get(i));
        }
        // Two subject-1 exams, the first argument being the duration in seconds and the second the
        // score: 600 s with 90 points and 75 s with 85 points. The average (90+85)/2 = 87.5 is
        // shown as 87 and the highest as 90.
        repository.saveExam(600, 90);
        Thread.sleep(5); // exams are stamped with the clock in milliseconds
        repository.saveExam(75, 85);
        ExtraHelper.put("subject_id", 2);
        // This exam is filed under subject 2 and must not count towards subject 1's two exams.
        repository.saveExam(100, 100);
        ExtraHelper.put("subject_id", 1);

        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();

        assertEquals("25%", activity.binding.practicecTV.getText().toString());
        assertEquals(25, activity.binding.progressBar.progress);
        assertEquals("2", activity.binding.timeTV.getText().toString());
        assertEquals("87", activity.binding.averageTV.getText().toString());
        assertEquals("90", activity.binding.hightestTV.getText().toString());
        assertEquals(View.GONE, activity.binding.emptyLayout.getVisibility());
        RecyclerView list = activity.binding.recyclerview;
        // An exact 480x800 size makes the list create both exam rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        // newest first: the 85-point exam of 1:15
        View row = list.getChildAt(0);
        // 85 points with 75 s, shown as 01:15.
        assertEquals("85分", ((TextView) row.findViewById(R.id.scoreTV)).getText().toString());
        assertEquals("01:15", ((TextView) row.findViewById(R.id.durationTV)).getText().toString());
        // Only the length of the date is checked, since the stamp depends on the clock.
        assertEquals(16, ((TextView) row.findViewById(R.id.dateTV)).getText().length());
    }

    @Test
    public void noExamsShowsTheEmptyViewAndZeros() {
        // Every counter reads zero and the empty layout replaces the list.
        ExtraHelper.put("subject_id", 2);

        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();

        assertEquals("0%", activity.binding.practicecTV.getText().toString());
        assertEquals("0", activity.binding.timeTV.getText().toString());
        assertEquals("0", activity.binding.averageTV.getText().toString());
        assertEquals("0", activity.binding.hightestTV.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.recyclerview.getVisibility());
    }
}
