/*
 * Lists everything a presenter changes on the question screen: which controls and answer parts are
 * visible, progress and navigation state, the current question, the question sheet and the final
 * result. The presenter only calls these methods and reads getContext; how each is drawn is left
 * to the implementation.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.yy.moto.exam.bean.Question;

/**
 * The question screen as ExercisePresenter drives it (DetailActivity implements it).
 */
public interface ExamView {
    Context getContext();

    void setAnswerShown(boolean shown);

    void showExamControls(boolean visible);

    void showPracticeControls(boolean visible);

    void onExamStart();

    void setTitleText(String text);

    void showEmpty();

    void showResult(int total, int performance, int useTime);

    void showProgress(int current, int total);

    void showSelection(String answer, boolean showResult);

    void showExplanation(boolean visible);

    void showYourAnswer(String yourAnswer, boolean visible);

    void showSubmitButton(boolean visible);

    void showUnansweredCount(int count);

    void setCollected(boolean collected);

    void setPreviousEnabled(boolean enabled);

    void setNextEnabled(boolean enabled);

    void showQuestion(Question question);

    void showQuestionSheet(List<Question> questions, int currentIndex, boolean studyMode);
}
