/*
 * Lists what the question screen calls on its presenter: moving between questions, answering
 * single or multiple choice, timing and ending an exam, and bookkeeping such as collection and
 * feedback. The interface itself sets no call order.
 */
package unnamed;

/**
 * What the question screen asks of its presenter (ExercisePresenter implements it).
 */
public interface PracticeController {
    void start();

    void pause();

    void finishExam();

    int getMode();

    void showQuestionList();

    void toggleCollection();

    String formatAnswer(String answer, int type);

    void goToQuestion(int index);

    void restart();

    void next();

    void previous();

    void timeUp();

    void feedback();

    void answerWithOption(int option);

    void submitMultiAnswer();

    void showUnansweredCount();

    void setAnswerState(int state);
}
