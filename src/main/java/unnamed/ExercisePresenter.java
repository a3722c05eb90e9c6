/*
 * Runs one question session for an ExamView. It loads a list of questions by mode, or from a saved
 * record, and tracks the current index. For each question it pushes the text, the selection, the
 * explanation, progress and navigation buttons to the view. Answers come in through
 * answerWithOption: single-choice questions go straight to submitAnswer, while type 2 picks build
 * up in multiAnswer until submitMultiAnswer, and every submission updates the repository's error
 * records. Mode 2 adds a one-second countdown: a Timer thread decrements remainingTime and posts
 * to a Handler, which redraws the title and calls finishExam at zero. start() must run before
 * navigation or answering, since it fills questions and sets index.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.yy.moto.R;
import org.yy.moto.exam.bean.Collection;
import org.yy.moto.exam.bean.Question;
import org.yy.moto.exam.bean.Selection;
import org.yy.moto.fb.FeedBackActivity;

public class ExercisePresenter implements PracticeController {
    public ExamView view;
    // 考试模式
    public int mode;
    // 分类类型
    public int category;
    /**
     * Filled only by loadQuestions(). Every method that reads questions.get(index) assumes start()
     * has run and the list is non-empty.
     */
    public List<Question> questions;
    // 当前题目索引
    public int index;

    /**
     * Exam length in seconds: 30 * 60 = 1800. The countdown starts from this value, and elapsed
     * time is measured against it.
     */
    public int totalTime = 30 * 60;
    /**
     * Written by the timer thread and read on the handler's thread and in finishExam, hence
     * volatile. It counts down from totalTime in whole seconds.
     */
    public volatile int remainingTime;
    /** 考试时间定时器 */
    public Timer timer;
    /** 答案状态 */
    public int answerState = 0;
    /** 在多个练习模式中共用的仓库 */
    public QuestionRepository repository;
    /**
     * -1 selects mode-based loading in loadQuestions. Any value of 0 or more loads that record's
     * questions instead, whatever the mode.
     */
    public long recordId;
    /**
     * When true, a correct submission outside mode 2 moves straight on to the next question.
     */
    public boolean autoNext;
    /**
     * Digits of the options picked so far for a type 2 question, kept in ascending order, e.g.
     * "134". It is cleared whenever a question is shown.
     */
    public String multiAnswer;

    /**
     * Built with the no-argument constructor, so it delivers to the looper of the thread that
     * creates the presenter. Every message, whatever its what value, only redraws the remaining
     * time.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showRemainingTime();
        }
    };

    /**
     * Loads the questions of a saved record. Mode is forced to 1, and autoNext keeps its default
     * of false.
     */
    public ExercisePresenter(ExamView view, long recordId) {
        mode = 1;
        this.view = view;
        this.index = 0;
        multiAnswer = "";
        this.recordId = recordId;
        repository = new QuestionRepository(ExtraHelper.getInt("subject_id"));
    }

    /**
     * Fresh session of the given mode. category is read only by modes 8 and 9, and autoNext comes
     * from the stored extra.
     */
    public ExercisePresenter(ExamView view, int mode, int category) {
        index = 0;
        multiAnswer = "";
        this.view = view;
        this.mode = mode;
        this.category = category;
        recordId = -1;
        repository = new QuestionRepository(ExtraHelper.getInt("subject_id"));
        autoNext = ExtraHelper.getBoolean("auto_next");
    }

    @Override
    public void start() {
        // Resetting before loading means restart() also goes back to the first question.
        index = 0;
        loadQuestions();
        switch (mode) {
            case 0:
                // 恢复上次练习的位置
                index = ExtraHelper.getInt(ExtraHelper.getString("subject_title"));
                // The saved position is keyed by the subject title. A value outside the current
                // list falls back to the first question, e.g. a saved 120 with 100 questions gives
                // 0.
                if (index < 0 || index >= questions.size()) {
                    index = 0;
                }
                // The toast appears only when an earlier position was actually restored.
                if (index > 0) {
                    ToastUtil.show(R.string.resume_position);
                }
                view.setAnswerShown(answerState == 1);
                view.showExamControls(false);
                view.showPracticeControls(true);
                break;
            case 1:
                view.setAnswerShown(answerState == 1);
                view.showExamControls(false);
                view.showPracticeControls(true);
                break;
            // Only mode 2 starts the countdown, and it shows exam controls instead of practice
            // controls.
            case 2:
                startTimer();
                view.onExamStart();
                view.showExamControls(true);
                view.showPracticeControls(false);
                break;
            case 3:
                view.setTitleText(view.getContext().getString(R.string.error_title));
                view.showExamControls(false);
                view.showPracticeControls(true);
                break;
            case 4:
                view.setTitleText(view.getContext().getString(R.string.collection_title));
                view.showExamControls(false);
                view.showPracticeControls(true);
                break;
            case 8:
            case 9:
                view.setAnswerShown(answerState == 1);
                view.showExamControls(false);
                view.showPracticeControls(true);
                break;
        }
        // Modes the switch does not list still reach this point, with whatever questions
        // loadQuestions found.
        if (questions.isEmpty()) {
            view.showEmpty();
        } else {
            showCurrentQuestion();
            view.setPreviousEnabled(index > 0);
            view.setNextEnabled(index < questions.size() - 1);
        }
    }

    /**
     * Maps the category codes 11 to 18 to the fixed search words used by mode 8. Any other code
     * yields null.
     */
    public final String getCategoryName() {
        switch (category) {
            case 11:
                return "标志";
            case 12:
                return "灯光";
            case 13:
                return "时间";
            case 14:
                return "速度";
            case 15:
                return "距离";
            case 16:
                return "记分";
            case 17:
                return "路况";
            case 18:
                return "罚款";
            default:
                break;
        }
        return null;
    }

    @Override
    public void pause() {
        cancelTimer();
    }

    @Override
    public void finishExam() {
        // The countdown stops first, so no later tick can finish the exam again.
        cancelTimer();
        int correct = 0;
        for (Question question : questions) {
            // A question counts as correct only when its answer string equals yourAnswer exactly,
            // so unanswered questions count as wrong.
            if (question.getAnswer().equals(question.getYourAnswer())) {
                correct++;
            }
        }
        // Time reported and saved is elapsed seconds, e.g. 1800 - 600 remaining = 1200.
        view.showResult(questions.size(), correct, totalTime - remainingTime);
        repository.saveExam(totalTime - remainingTime, correct);
    }

    @Override
    public int getMode() {
        return mode;
    }

    public int countUnanswered() {
        int count = 0;
        for (Question question : questions) {
            // Unanswered means yourAnswer is null or empty.
            if (TextUtils.isEmpty(question.getYourAnswer())) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void showQuestionList() {
        // The flag passed to the sheet is false only in mode 2.
        view.showQuestionSheet(questions, index, mode != 2);
    }

    @Override
    public void toggleCollection() {
        // Flips the current question's collection entry and mirrors the new state in the view. A
        // new entry records the question id, its level and the current time.
        Question question = questions.get(index);
        if (repository.isCollected(question.get_id())) {
            repository.deleteCollection(question.get_id());
            view.setCollected(false);
        } else {
            Collection collection = new Collection();
            collection.setQid(question.get_id());
            collection.setLevel(question.getLevel());
            collection.setTime(System.currentTimeMillis());
            repository.saveCollection(collection);
            view.setCollected(true);
        }
    }

    public final void loadQuestions() {
        // A new list on each call, so restart() drops any answers entered so far.
        questions = new ArrayList<Question>();
        if (recordId >= 0) {
            // A record id of 0 or more takes priority over mode. Modes with no case below leave
            // the list empty.
            questions.addAll(repository.findQuestionById(recordId));
        } else {
            switch (mode) {
                case 0:
                    for (Question question : repository.getQuestionsByLevel()) {
                        // Every mode branch adds the cloneNew() result of each source question,
                        // not the source instance.
                        questions.add(question.cloneNew());
                    }
                    break;
                case 1:
                    for (Question question : repository.getRandomQuestions()) {
                        questions.add(question.cloneNew());
                    }
                    break;
                case 3:
                    for (org.yy.moto.exam.bean.Error error : repository.getErrors()) {
                        // The recorded wrong answer is put back as yourAnswer, so mode 3 opens
                        // with the earlier choice showing.
                        Question question = error.getQuestion().cloneNew();
                        question.setYourAnswer(error.getAnswer());
                        questions.add(question);
                    }
                    break;
                case 2:
                    for (Question question : repository.getQuestionsForLevel()) {
                        questions.add(question.cloneNew());
                    }
                    break;
                case 4:
                    for (Collection collection : repository.getCollections()) {
                        questions.add(collection.getQuestion().cloneNew());
                    }
                    break;
                case 9:
                    for (Question question : repository.getQuestionsByType(category)) {
                        questions.add(question.cloneNew());
                    }
                    break;
                case 8:
                    // Mode 8 searches by the word from getCategoryName(), while mode 9 queries by
                    // the numeric category itself.
                    for (Question question : repository.searchQuestions(getCategoryName())) {
                        questions.add(question.cloneNew());
                    }
                    break;
            }
        }
    }

    public final void showRemainingTime() {
        AppLog.debug("showTime " + remainingTime);
        // Reached on the handler's thread once the timer has counted down to zero. It shows 00:00
        // and ends the exam.
        if (remainingTime <= 0) {
            view.setTitleText(String.format(view.getContext().getString(R.string.remaining_time), "00:00"));
            finishExam();
            return;
        }
        view.setTitleText(String.format(view.getContext().getString(R.string.remaining_time), TimeFormat.formatSeconds(remainingTime)));
    }

    public final void startTimer() {
        // Each start resets to the full time and draws it at once, before the first tick one
        // second later.
        remainingTime = totalTime;
        showRemainingTime();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                AppLog.debug("timerTask " + remainingTime);
                // Runs on the Timer's own thread every 1000 ms after a 1000 ms delay. At zero it
                // cancels the timer, and the final message still reaches the handler so
                // showRemainingTime can call finishExam.
                remainingTime--;
                if (remainingTime <= 0 && timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Only the posted message touches the view. handleMessage never reads the value
                // 10.
                handler.sendEmptyMessage(10);
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 1000, 1000);
    }

    public final void cancelTimer() {
        // Calling this again, or with no timer running, does nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void showCurrentQuestion() {
        // Picks for a multi-answer question never carry over from one question to the next.
        multiAnswer = "";
        Question question = questions.get(index);
        // A question with no options gets a two-item true/false selection before it is displayed.
        ensureSelections(question);
        view.setCollected(repository.isCollected(question.get_id()));
        view.showQuestion(question);
        view.showProgress(index + 1, questions.size());
        String yourAnswer = question.getYourAnswer();
        switch (mode) {
            case 0:
            case 1:
                // While answerState is 1, the answer is revealed for every question. Otherwise an
                // answered question shows its stored answer and explanation, and an unanswered one
                // shows neither, with the submit button only for type 2.
                if (answerState == 1) {
                    view.showSelection(null, true);
                    view.showExplanation(true);
                    view.showYourAnswer(null, false);
                } else {
                    if (TextUtils.isEmpty(question.getYourAnswer())) {
                        view.showSelection(null, false);
                        view.showSubmitButton(question.getType() == 2);
                        view.showExplanation(false);
                        view.showYourAnswer(null, false);
                    } else {
                        view.showYourAnswer(formatAnswer(question.getYourAnswer(), question.getType()), true);
                        view.showSelection(question.getYourAnswer(), true);
                        view.showSubmitButton(false);
                        view.showExplanation(true);
                    }
                }
                break;
            case 2:
                // In mode 2 the earlier pick is passed with false, and neither the explanation nor
                // the answer text is shown.
                view.showYourAnswer(null, false);
                view.showSelection(yourAnswer, false);
                view.showExplanation(false);
                view.showSubmitButton(question.getType() == 2);
                break;
            case 3:
                // Mode 3, which timeUp() also switches to, always shows the stored answer and the
                // explanation.
                view.showYourAnswer(formatAnswer(question.getYourAnswer(), question.getType()), true);
                view.showSelection(yourAnswer, true);
                view.showExplanation(true);
                view.showSubmitButton(false);
                break;
            case 4:
                if (TextUtils.isEmpty(question.getYourAnswer())) {
                    view.showSelection(null, false);
                    view.showSubmitButton(question.getType() == 2);
                    view.showExplanation(false);
                    view.showYourAnswer(null, false);
                } else {
                    view.showYourAnswer(formatAnswer(question.getYourAnswer(), question.getType()), true);
                    view.showSelection(question.getYourAnswer(), true);
                    view.showSubmitButton(false);
                    view.showExplanation(true);
                }
                break;
            case 9:
            case 8:
                if (answerState == 1) {
                    view.showSelection(null, true);
                    view.showExplanation(true);
                    view.showYourAnswer(null, false);
                } else {
                    if (TextUtils.isEmpty(question.getYourAnswer())) {
                        view.showSelection(null, false);
                        view.showSubmitButton(question.getType() == 2);
                        view.showExplanation(false);
                        view.showYourAnswer(null, false);
                    } else {
                        view.showYourAnswer(formatAnswer(question.getYourAnswer(), question.getType()), true);
                        view.showSelection(question.getYourAnswer(), true);
                        view.showSubmitButton(false);
                        view.showExplanation(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String formatAnswer(String answer, int type) {
        // Null or empty input gives an empty string whatever the type.
        if (TextUtils.isEmpty(answer)) {
            return "";
        }
        String result = answer;
        switch (type) {
            case 0:
                // Type 0: "1" and "2" map to the true and false strings, and anything else is
                // returned unchanged.
                if ("1".equals(answer)) {
                    result = view.getContext().getString(R.string.answer_true);
                } else if ("2".equals(answer)) {
                    result = view.getContext().getString(R.string.answer_false);
                }
                break;
            case 1:
                try {
                    // Type 1: the one-based option number indexes LETTERS, e.g. "3" gives
                    // LETTERS[2]. A non-number or an out-of-range number is caught and yields "".
                    int selection = Integer.parseInt(answer);
                    result = ExamData.LETTERS[selection - 1];
                } catch (Exception e) {
                    e.printStackTrace();
                    result = "";
                }
                break;
            case 2:
                try {
                    // Type 2 answers are digit strings, converted by toLetters.
                    result = toLetters(answer);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = "";
                }
                break;
            default:
                break;
        }
        return result;
    }

    public final String toLetters(String answer) {
        // Reads digits from the right and prepends each letter, so the order is kept: "134" gives
        // LETTERS[0] + LETTERS[2] + LETTERS[3]. The loop stops at the first 0 digit or when the
        // number runs out, and a non-number throws NumberFormatException to the caller.
        int selection = Integer.parseInt(answer);
        String result = "";
        int digit;
        while ((digit = selection % 10) > 0) {
            result = ExamData.LETTERS[digit - 1] + result;
            selection = selection / 10;
        }
        return result;
    }

    public final void ensureSelections(Question question) {
        if (question.getSelection() == null) {
            Selection selection = new Selection();
            selection.setMode(1);
            selection.setSelections(new ArrayList<String>() {
                {
                    add(ToastUtil.getString(R.string.answer_true));
                    add(ToastUtil.getString(R.string.answer_false));
                }
            });
            question.setSelection(selection);
        }
    }

    @Override
    public void goToQuestion(int idx) {
        // Callers must pass an index within questions. The buttons are then refreshed from the new
        // position.
        index = idx;
        showCurrentQuestion();
        view.setPreviousEnabled(index > 0);
        view.setNextEnabled(index < questions.size() - 1);
    }

    @Override
    public void restart() {
        // Reloads questions from the repository and returns to the first question, or in mode 0 to
        // the saved one.
        start();
    }

    @Override
    public void next() {
        // Does nothing at the last question.
        if (index < questions.size() - 1) {
            index = index + 1;
            showCurrentQuestion();
            view.setNextEnabled(index < questions.size() - 1);
            view.setPreviousEnabled(true);
        }
    }

    @Override
    public void previous() {
        // Does nothing at the first question.
        if (index > 0) {
            index = index - 1;
            showCurrentQuestion();
            view.setPreviousEnabled(index > 0);
            view.setNextEnabled(true);
        }
    }

    @Override
    public void timeUp() {
        // After the switch to mode 3, showCurrentQuestion shows every stored answer with its
        // explanation on later navigation too.
        mode = 3;
        view.showExamControls(false);
        view.showPracticeControls(true);
        view.setTitleText(view.getContext().getString(R.string.exam_review_title));
        goToQuestion(0);
    }

    @Override
    public void feedback() {
        // Sends the current question's id and title to the feedback screen.
        FeedBackActivity
                .start(view.getContext(), questions.get(index).get_id(), questions.get(index).getTitle());
    }

    public final void submitAnswer(Question question, String answer) {
        // Mode 0 saves the current index under the subject title key, then falls through to the
        // shared handling that stores and reveals the answer and saves the question.
        switch (mode) {
            case 0:
                ExtraHelper.putInt(ExtraHelper.getString("subject_title"), index);
            case 1:
            case 4:
            case 9:
            case 8:
                question.setYourAnswer(answer);
                view.showYourAnswer(formatAnswer(question.getYourAnswer(), question.getType()), true);
                view.showExplanation(true);
                view.showSelection(answer, true);
                question.setPractice_times(1);
                repository.saveQuestion(question);
                break;
            case 2:
                // In mode 2 the answer is stored without being revealed, and the view moves on at
                // once.
                question.setYourAnswer(answer);
                view.showSelection(answer, false);
                view.showYourAnswer(null, false);
                next();
                break;
            default:
                break;
        }
        // Every mode, including those the switch skips, ends here. A correct answer removes the
        // question's error record, and a wrong one saves an Error with the answer, level and
        // current time. In mode 2, next() has already run above, so autoNext applies only to other
        // modes.
        if (question.getAnswer().equals(answer)) {
            repository.deleteError(question.get_id());
            if (mode != 2 && autoNext) {
                next();
            }
        } else {
            org.yy.moto.exam.bean.Error error = new org.yy.moto.exam.bean.Error();
            error.setQid(question.get_id());
            error.setAnswer(answer);
            error.setLevel(question.getLevel());
            error.setTime(System.currentTimeMillis());
            repository.saveError(error);
        }
    }

    @Override
    public void answerWithOption(int option) {
        // Options arrive zero-based and are stored one-based: option 0 becomes "1".
        String answer = "" + (option + 1);
        Question question = questions.get(index);
        // Type 2 questions collect picks until submitMultiAnswer, while all other types submit on
        // the first tap.
        switch (question.getType()) {
            case 2:
                updateMultiAnswer(answer);
                break;
            default:
                submitAnswer(question, answer);
                break;
        }
    }

    public final void updateMultiAnswer(String answer) {
        // The first pick starts the string. Tapping a picked option again removes it.
        if (TextUtils.isEmpty(multiAnswer)) {
            multiAnswer = answer;
        } else {
            if (multiAnswer.contains(answer)) {
                multiAnswer = multiAnswer.replace(answer, "");
            } else {
                // 按顺序插入新选项
                char first = answer.charAt(0);
                // Walks the existing digits and places the new digit before the first larger one,
                // after which '9' marks it as placed. Example: "13" plus "2" appends 1, then 2
                // before 3, then 3, giving "123". If no digit is larger, the new one goes at the
                // end.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < multiAnswer.length(); i++) {
                    if (first < multiAnswer.charAt(i)) {
                        sb.append(first);
                        first = '9';
                    }
                    sb.append(multiAnswer.charAt(i));
                }
                if (first != '9') {
                    sb.append(first);
                }
                multiAnswer = sb.toString();
            }
        }
        AppLog.debug("updateMultiAnswer answer:" + answer + ",total:" + multiAnswer);
        view.showSelection(multiAnswer, false);
    }

    @Override
    public void submitMultiAnswer() {
        // At least one option must be picked. Otherwise a toast asks for one and nothing is
        // stored.
        if (TextUtils.isEmpty(multiAnswer)) {
            ToastUtil.show(R.string.choose_answer_first);
            return;
        }
        view.showSubmitButton(false);
        submitAnswer(questions.get(index), multiAnswer);
    }

    @Override
    public void showUnansweredCount() {
        view.showUnansweredCount(countUnanswered());
    }

    @Override
    public void setAnswerState(int state) {
        // Stored so that showCurrentQuestion applies the same rule while navigating. 0 restores
        // the question's own answered or unanswered view, and 1 reveals the answer without the
        // user's answer.
        answerState = state;
        Question question = questions.get(index);
        switch (state) {
            case 0:
                view.setAnswerShown(false);
                if (TextUtils.isEmpty(question.getYourAnswer())) {
                    view.showSelection(null, false);
                    view.showExplanation(false);
                    view.showYourAnswer(null, false);
                    view.showSubmitButton(question.getType() == 2);
                } else {
                    view.showYourAnswer(formatAnswer(question.getYourAnswer(), question.getType()), true);
                    view.showSelection(question.getYourAnswer(), true);
                    view.showExplanation(true);
                    view.showSubmitButton(false);
                }
                break;
            case 1:
                view.setAnswerShown(true);
                view.showSelection(null, true);
                view.showExplanation(true);
                view.showYourAnswer(null, false);
                view.showSubmitButton(false);
                break;
        }
    }
}
