/*
 * Exercises DetailActivity, the question screen, across the sources and modes chosen by the type
 * and extra it is started with. Each test starts a blank host Activity and calls DetailActivity's
 * static starters on it. The activity is then built from the intent recorded by the host's shadow,
 * and the main looper is idled for 100 ms so delayed posts run. State lives in ExtraHelper
 * (subject, saved position, auto_next) and in a per-test DaoSession from DbManager, which the
 * tests read and seed directly, and ExercisePresenter's questions list supplies the right answers.
 * The feedback test points ApiRetrofit at its own AppServer.
 */
package org.yy.moto.exam.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.yy.moto.base.api.ApiRetrofit;
import org.yy.moto.exam.bean.Error;
import org.yy.moto.exam.bean.Exam;
import org.yy.moto.exam.bean.Question;
import org.yy.moto.fb.FeedBackActivity;
import org.yy.moto.fb.api.bean.Feedback;
import org.yy.moto.server.AppServer;

import unnamed.DaoSession;
import unnamed.DbManager;
import unnamed.ExercisePresenter;
import unnamed.ExtraHelper;
import unnamed.TimeFormat;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * The application of the current test; the field is set again for every test instance.
     */
    Application app = RuntimeEnvironment.getApplication();
    DaoSession db;

    /**
     * A plain activity that only acts as the caller, so the intents sent by the starters can be
     * read from its shadow.
     */
    Activity host;

    @Before
    public void setUp() {
        // a fresh database per test (MAppliction.onTerminate closes the last one)
        DbManager.instance = null;
        DbManager.init(app);
        db = DbManager.getInstance().getDaoSession();
        ExtraHelper.put("subject_id", 1);
        ExtraHelper.put("subject_title", "科目一");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @AfterClass
    public static void dropDatabase() {
        // after the last MAppliction.onTerminate has closed it, so later tests open their own
        DbManager.instance = null;
    }

    static void idle() {
        // idleFor moves the looper clock forward 100 ms, running delayed messages as well as those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    DetailActivity open(int type, int extra) {
        DetailActivity.startWithType(host, type, extra);
        return launch();
    }

    DetailActivity launch() {
        // Each call consumes the next intent the host recorded, so every start must be followed by
        // exactly one launch.
        Intent intent = shadowOf(host).getNextStartedActivity();
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static List<Question> questions(DetailActivity a) {
        return ((ExercisePresenter) a.presenter).questions;
    }

    static void tap(DetailActivity a, int option) {
        // option is the zero-based row, while answers are stored from "1", hence the getAnswer() -
        // 1 in the tests.
        a.binding.selectionList.findViewHolderForAdapterPosition(option).itemView.performClick();
        idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    static String right(Question q) {
        return q.getAnswer();
    }

    @Test
    public void practiceSourcesResumeAndSheet() {
        // Saved position 5 under the subject title: the screen opens on 6/36 and toasts that it
        // resumed. Answering there, moving on and answering the next question saves index 6.
        ExtraHelper.put("科目一", 5);
        DetailActivity a = open(0, -1);
        assertEquals("6/36", text(a.binding.sheetText));
        assertEquals("已定位到上次练习的位置", ShadowToast.getTextOfLatestToast());
        tap(a, 1);
        click(a.binding.nextButton);
        tap(a, 0);
        assertEquals(6, ExtraHelper.getInt("科目一"));

        // In the sheet, answered questions have a background (child 5) and unanswered ones none
        // (child 7). Tapping child 9 jumps to 10/36 and closes the popup, clearing questionPopup.
        click(a.binding.sheetButton);
        ViewGroup sheet = (ViewGroup) ((ViewGroup) a.questionPopup.getContentView()).getChildAt(0);
        assertNotNull(sheet.getChildAt(5).getBackground());
        assertNull(sheet.getChildAt(7).getBackground());
        click(sheet.getChildAt(9));
        assertEquals("10/36", text(a.binding.sheetText));
        assertNull(a.questionPopup);

        // Type 8 with extra 12 gives six questions all labelled 灯光, the same pair
        // SpecialActivityTest gets from that row.
        assertEquals("1/20", text(open(1, -1).binding.sheetText));
        a = open(8, 12);
        assertEquals("1/6", text(a.binding.sheetText));
        for (Question q : questions(a)) {
            assertEquals("灯光", q.getLabel());
        }
        // Under subject 2, type 9 with extra 2 gives ten questions of the multiple-choice (多选题)
        // category.
        ExtraHelper.put("subject_id", 2);
        a = open(9, 2);
        assertEquals("1/10", text(a.binding.sheetText));
        assertEquals("多选题", text(a.binding.categoryText));

        // A single question by id: one-item sheet, an image and four options.
        DetailActivity.startWithQuestion(host, 19);
        a = launch();
        assertEquals("1/1", text(a.binding.sheetText));
        assertEquals("这个标志表示什么意思？", text(a.binding.titleText));
        assertNotNull(a.binding.image.getDrawable());
        assertEquals(4, a.binding.selectionList.getAdapter().getItemCount());
    }

    @Test
    public void answersUpdateWrongListAndAutoNext() {
        DetailActivity a = open(9, 0);
        Question q = questions(a).get(0);
        // A stored wrong answer for the first question; answering it correctly deletes that row,
        // so the count drops to 0.
        db.getErrorDao().insert(new Error(null, 1L, 1, "2", q.get_id()));
        tap(a, Integer.parseInt(q.getAnswer()) - 1);
        assertEquals(0, db.getErrorDao().count());
        // For these two-option questions the shown answer is the option text: "1" reads 正确,
        // anything else 错误.
        assertEquals("你的答案：" + (q.getAnswer().equals("1") ? "正确" : "错误"), text(a.binding.yourAnswerText));
        assertTrue(shown(a.binding.analysisText));

        click(a.binding.nextButton);
        q = questions(a).get(1);
        // Picks the other of "1" and "2", so the answer is wrong; one Error row with that qid and
        // answer is stored, and the sheet stays on 2/18 because nothing advances by itself.
        String wrong = q.getAnswer().equals("1") ? "2" : "1";
        tap(a, Integer.parseInt(wrong) - 1);
        Error error = db.getErrorDao().loadAll().get(0);
        assertEquals(q.get_id(), error.getQid());
        assertEquals(wrong, error.getAnswer());
        assertEquals("2/18", text(a.binding.sheetText));

        // With auto_next a right answer moves on by itself, from 1/18 to 2/18.
        ExtraHelper.put("auto_next", true);
        a = open(9, 1);
        tap(a, Integer.parseInt(questions(a).get(0).getAnswer()) - 1);
        assertEquals("2/18", text(a.binding.sheetText));
    }

    @Test
    public void multipleChoiceAndStudyMode() {
        ExtraHelper.put("subject_id", 2);
        DetailActivity a = open(9, 2);
        // Confirming with nothing chosen only toasts and shows no result.
        click(a.binding.okButton);
        assertEquals("请先选择答案", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(a.binding.yourAnswerText));
        // Options 2, 0, 3, 2 are tapped: option 2 is toggled on and off again, leaving 0 and 3,
        // kept as "14" and shown as AD.
        tap(a, 2);
        tap(a, 0);
        tap(a, 3);
        tap(a, 2);
        assertEquals("14", a.selectionAdapter.userAnswer);
        click(a.binding.okButton);
        assertEquals("你的答案：AD", text(a.binding.yourAnswerText));
        // Once the answer is confirmed, the ok button hides.
        assertFalse(shown(a.binding.okButton));

        click(a.binding.nextButton);
        // Study mode shows the answer and analysis and sets showResult on the adapter; practice
        // mode undoes all three.
        click(a.binding.studyModeButton);
        assertTrue(a.binding.studyModeButton.isSelected());
        assertTrue(shown(a.binding.answerText) && shown(a.binding.analysisText));
        assertTrue(a.selectionAdapter.showResult);
        click(a.binding.practiceModeButton);
        assertFalse(shown(a.binding.answerText) || shown(a.binding.analysisText));
        assertFalse(a.selectionAdapter.showResult);
    }

    @Test
    public void examHidesAnswersAsksAndSavesResult() {
        DetailActivity a = open(2, -1);
        ExercisePresenter p = (ExercisePresenter) a.presenter;
        // The remaining time starts at 30:00 or a few seconds below, depending on how long setup
        // took.
        assertTrue(text(a.binding.modeText).matches("剩余时间 (30:00|29:[0-5][0-9])"));
        assertTrue(shown(a.binding.commitButton));
        // An exam hides the error report and the collect control, and a right answer moves on
        // without showing a result.
        assertFalse(shown(a.binding.errorButton) || shown(a.binding.collectText));
        Question q = questions(a).get(0);
        tap(a, Integer.parseInt(q.getAnswer()) - 1);
        assertEquals("2/36", text(a.binding.sheetText));
        assertFalse(shown(a.binding.yourAnswerText) || shown(a.binding.analysisText));

        click(a.binding.commitButton);
        AlertDialog choice = a.dialog;
        // 35 of the 36 questions are still unanswered.
        assertEquals("还有 35 题未作答，确定交卷吗？", shadowOf(choice).getMessage().toString());
        // Confirming saves an Exam with the number of right answers (1) as performance and
        // totalTime - remainingTime as duration.
        click(choice.getButton(AlertDialog.BUTTON_POSITIVE));
        Exam exam = db.getExamDao().loadAll().get(0);
        int score = 1;
        assertEquals(score, exam.getPerformance());
        assertEquals(p.totalTime - p.remainingTime, exam.getDuration());
        assertEquals("答对 " + score + " 题，共 36 题\n用时 " + TimeFormat.formatSeconds(exam.getDuration()),
                shadowOf(a.resultDialog).getMessage().toString());

        // Back after the result asks again; the screen only finishes on the positive button.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
    }

    @Test
    public void examTimeUpShowsResultThenReview() throws Exception {
        DetailActivity a = open(2, -1);
        ((ExercisePresenter) a.presenter).remainingTime = 1;
        for (int i = 0; i < 50 && a.resultDialog == null; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("剩余时间 00:00", text(a.binding.modeText));
        assertTrue(shadowOf(a.resultDialog).getMessage().toString().endsWith("用时 30:00"));
        // Closing the result switches to reviewing from the first question with answers and
        // analysis shown.
        click(a.resultDialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("考试结束，回顾试题", text(a.binding.modeText));
        assertEquals("1/36", text(a.binding.sheetText));
        assertTrue(shown(a.binding.answerText) && shown(a.binding.analysisText));
    }

    @Test
    public void wrongReviewAndCollections() {
        // With no wrong answers the empty layout replaces the sheet image and content.
        DetailActivity empty = open(3, -1);
        assertTrue(shown(empty.binding.emptyLayout));
        assertFalse(shown(empty.binding.sheetImage) || shown(empty.binding.contentScrollView));
        // One wrong answer for question 1: review shows it as the only entry, with the stored
        // answer as 错误.
        db.getErrorDao().insert(new Error(null, 1L, 1, "2", 1L));
        DetailActivity a = open(3, -1);
        assertEquals("错题回顾", text(a.binding.modeText));
        assertEquals("1/1", text(a.binding.sheetText));
        assertEquals("你的答案：错误", text(a.binding.yourAnswerText));
        assertTrue(shown(a.binding.analysisText));

        DetailActivity.startWithQuestion(host, 19);
        a = launch();
        // Collecting toggles: the second click removes the row, so the count is 0. The third
        // leaves question 19 collected as the only entry of the 我的收藏 list.
        click(a.binding.collectButton);
        assertEquals("已收藏", text(a.binding.collectText));
        click(a.binding.collectButton);
        assertEquals("收藏", text(a.binding.collectText));
        assertEquals(0, db.getCollectionDao().count());
        click(a.binding.collectButton);
        a = open(4, -1);
        assertEquals("我的收藏", text(a.binding.modeText));
        assertEquals(19, questions(a).get(0).get_id());
        assertEquals("1/1", text(a.binding.sheetText));
    }

    @Test
    public void errorButtonSendsFeedbackWithQuestion() throws Exception {
        // This class does not extend ServerTest, so it starts its own server, sets moto.base_url
        // and drops the ApiRetrofit singleton so the client is rebuilt for that URL. The finally
        // block undoes all three so later tests don't reach a stopped server.
        AppServer server = new AppServer();
        System.setProperty("moto.base_url", server.start());
        ApiRetrofit.mApiRetrofit = null;
        try {
            DetailActivity.startWithQuestion(host, 19);
            DetailActivity a = launch();
            click(a.binding.errorButton);
            Intent intent = shadowOf(a).getNextStartedActivity();
            FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
            assertEquals("这个标志表示什么意思？", text(fb.binding.questionTV));
            // Empty content only toasts and keeps the screen open.
            click(fb.binding.submitBtn);
            assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
            assertFalse(fb.isFinishing());

            fb.binding.contentEdit.setText("图片看不清");
            click(fb.binding.submitBtn);
            // The screen finishes at once while the upload completes later, so the server is
            // polled for up to 5 s.
            assertTrue(fb.isFinishing());
            for (int i = 0; i < 50 && server.getFeedback().isEmpty(); i++) {
                Thread.sleep(100);
            }
            List<Feedback> sent = server.getFeedback();
            assertEquals(1, sent.size());
            assertEquals("图片看不清", sent.get(0).content);
            assertEquals("这个标志表示什么意思？", sent.get(0).question);
            // Besides the content, the feedback carries the question text, the subject title from
            // ExtraHelper and the question id.
            assertEquals("科目一", sent.get(0).subject);
            assertEquals(19, sent.get(0).id);
        } finally {
            server.stop();
            System.clearProperty("moto.base_url");
            ApiRetrofit.mApiRetrofit = null;
        }
    }
}
