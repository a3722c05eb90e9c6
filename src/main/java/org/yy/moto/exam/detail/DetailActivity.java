/*
 * Shows questions one at a time for practice, study or exam, acting as the ExamView that an
 * ExercisePresenter drives. onCreate inflates the layout, wires each button to a presenter call,
 * then builds the presenter from either a single question ID or type and extra values, and starts
 * it. The view methods render the question, answer, analysis, options, progress and navigation
 * state. Option taps, sheet picks and dialog actions flow back to the presenter. The choice
 * dialog, result dialog and question sheet are kept in fields so that a new one can replace one
 * that is showing.
 */
package org.yy.moto.exam.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import org.yy.moto.R;
import org.yy.moto.base.BaseActivity;
import org.yy.moto.base.MAppliction;
import org.yy.moto.exam.bean.Question;

import unnamed.AppLog;
import unnamed.AppState;
import unnamed.ChoiceDialog;
import unnamed.ExamView;
import unnamed.ExercisePresenter;
import unnamed.HighlightStyle;
import unnamed.ImageLoader;
import unnamed.OptionAdapter;
import unnamed.PracticeBinding;
import unnamed.PracticeController;
import unnamed.ResultDialog;
import unnamed.SheetClickListener;
import unnamed.SheetPopup;

public class DetailActivity extends BaseActivity implements ExamView {

    public PracticeBinding binding;
    /**
     * Rebuilt by showQuestion for each question and null before the first one, so showSelection
     * relies on a question having been shown.
     */
    public OptionAdapter selectionAdapter;
    public PracticeController presenter;
    /**
     * Set by showUnansweredCount and cleared when its confirm listener fires or when showResult
     * closes it.
     */
    public ChoiceDialog dialog;
    /**
     * Set by showQuestionSheet and set back to null when an item click or the back key closes it.
     */
    public SheetPopup questionPopup;
    public ResultDialog resultDialog;

    /**
     * 跳转做题页面
     * @param context 非空
     */
    public static void startWithType(Context context, int type, int extra) {
        // Sets only type and extra, with no question_id, so onCreate reads the missing ID as -1
        // and takes the type and extra path.
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("extra", extra);
        context.startActivity(intent);
    }

    public static void startWithQuestion(Context context, long questionId) {
        // Sets only question_id. onCreate then builds the presenter for that single question, and
        // type and extra fall back to 0 but go unused.
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("question_id", questionId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initTextSizes and the listener setup, since both reach
        // views through it.
        binding = PracticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        {
            // Text sizes
            initTextSizes();

            // These listeners read the presenter field when clicked, not when attached. That field
            // is assigned later in this same onCreate, before any click can arrive.
            binding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            binding.sheetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.showQuestionList();
                }
            });
            binding.errorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.feedback();
                }
            });
            binding.collectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.toggleCollection();
                }
            });
            // Commit does not end the exam by itself. It asks the presenter for the unanswered
            // count, and the exam finishes only when the ChoiceDialog opened by
            // showUnansweredCount is confirmed through dismissClickListener.
            binding.commitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.showUnansweredCount();
                }
            });
            binding.previousButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.previous();
                }
            });
            binding.nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.next();
                }
            });
            binding.practiceModeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.setAnswerState(0);
                }
            });
            binding.studyModeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.setAnswerState(1);
                }
            });
            binding.okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.submitMultiAnswer();
                }
            });
        }

        // Presenter
        {
            // The -1 default means no ID was given, so any negative value picks the type and extra
            // constructor, with both defaulting to 0 when missing.
            long questionId = getIntent().getLongExtra("question_id", -1);
            if (questionId < 0) {
                presenter = new ExercisePresenter(this, getIntent().getIntExtra("type", 0), getIntent().getIntExtra("extra", 0));
            } else {
                presenter = new ExercisePresenter(this, questionId);
            }
            // start is called last, once the binding, every listener and the presenter itself
            // exist.
            presenter.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is paused after the activity's own teardown. Both branches in onCreate
        // assign it, so it is set by this point.
        presenter.pause();
    }

    @Override
    public void onBackPressed() {
        // An open question sheet takes the first back press. It is closed and cleared, and the
        // press goes no further.
        if (questionPopup != null && questionPopup.isShowing()) {
            questionPopup.dismiss();
            questionPopup = null;
            return;
        }
        // Mode 2 asks for confirmation before leaving
        if (presenter.getMode() == 2) {
            // Confirming calls finish directly rather than super.onBackPressed, while cancelling
            // only closes the dialog and stays on the page.
            new AlertDialog.Builder(this).setTitle(R.string.exit_exam_title)
                    .setMessage(R.string.exam_not_finished)
                    .setPositiveButton(R.string.exit_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            DetailActivity.this.finish();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reads sizes from the shared MAppliction.appState and applies them. Title, answer, own-answer
     * and analysis text get the large size, the category and analysis heading get the medium size,
     * and the error button gets the small size.
     */
    public final void initTextSizes() {
        AppState config = MAppliction.appState;
        binding.titleText.setTextSize(config.getLargeTextSize());
        binding.answerText.setTextSize(config.getLargeTextSize());
        binding.yourAnswerText.setTextSize(config.getLargeTextSize());
        binding.analysisText.setTextSize(config.getLargeTextSize());

        binding.categoryText.setTextSize(config.getMediumTextSize());
        binding.analysisTitle.setTextSize(config.getMediumTextSize());

        binding.errorButton.setTextSize(config.getSmallTextSize());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showExplanation(boolean visible) {
        // The correct-answer line is toggled together with the analysis, so hiding the explanation
        // hides the answer as well.
        if (visible) {
            binding.analysisText.setVisibility(View.VISIBLE);
            binding.analysisTitle.setVisibility(View.VISIBLE);
            binding.answerText.setVisibility(View.VISIBLE);
        } else {
            binding.analysisText.setVisibility(View.GONE);
            binding.analysisTitle.setVisibility(View.GONE);
            binding.answerText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCollected(boolean collected) {
        // The icon's selected state and its label switch together, so they never disagree.
        if (collected) {
            binding.collectImage.setSelected(true);
            binding.collectText.setText(R.string.collected);

        } else {
            binding.collectImage.setSelected(false);
            binding.collectText.setText(R.string.collect);
        }
    }

    @Override
    public void showPracticeControls(boolean visible) {
        // In this view, practice controls are only the collect layout.
        binding.collectLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showExamControls(boolean visible) {
        // Exam controls are only the commit button, which starts the unanswered-count flow.
        binding.commitButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSelection(String answer, boolean showResult) {
        // Depends on selectionAdapter, which only showQuestion creates, so it must not be called
        // before the first question is shown.
        selectionAdapter.setAnswerState(answer, showResult);
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        binding.nextButton.setEnabled(enabled);
    }

    @Override
    public void showSubmitButton(boolean visible) {
        binding.okButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPreviousEnabled(boolean enabled) {
        binding.previousButton.setEnabled(enabled);
    }

    @Override
    public void showProgress(int current, int total) {
        // Text is current, a slash, then total; for example, 3 and 100 give "3/100". current is
        // shown as passed, so the caller decides whether counting starts at 0 or 1.
        binding.sheetText.setText(current + "/" + total);
    }

    @Override
    public void setAnswerShown(boolean isStudy) {
        // Exactly one of the two mode buttons is selected at a time.
        if (isStudy) {
            binding.practiceModeButton.setSelected(false);
            binding.studyModeButton.setSelected(true);
        } else {
            binding.practiceModeButton.setSelected(true);
            binding.studyModeButton.setSelected(false);
        }
        // Setting the mode hides any message left by setTitleText and shows the mode toggle again.
        binding.modeText.setVisibility(View.GONE);
        binding.practiceOrStudyGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showYourAnswer(String yourAnswer, boolean visible) {
        // The text is shown only when visible is true; otherwise it is hidden whatever
        // yourAnswer holds.
        if (visible) {
            binding.yourAnswerText.setText(
                    String.format(getString(R.string.your_answer), yourAnswer));
            binding.yourAnswerText.setVisibility(View.VISIBLE);
        } else {
            binding.yourAnswerText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onExamStart() {
        // The error button, which calls feedback, is hidden once an exam starts, and this method
        // does not show it again.
        binding.errorButton.setVisibility(View.GONE);
    }

    @Override
    public void showQuestion(Question question) {
        // title
        String content = question.getTitle();
        AppLog.debug("updateQuestion title=" + content);
        // The title is rendered as HTML with HighlightStyle bound to the same text view.
        binding.titleText.setHtml(content, new HighlightStyle(this, binding.titleText));

        // analysis
        String analysisText = question.getFenxi();
        // Null or empty analysis falls back to the fixed no-analysis string.
        if (TextUtils.isEmpty(analysisText)) {
            binding.analysisText.setText(R.string.no_analysis);
        } else {
            binding.analysisText.setText(analysisText);
        }

        // image
        if (TextUtils.isEmpty(question.getImg())) {
            binding.image.setVisibility(View.GONE);
        } else {
            ImageLoader.load(binding.image, "file:///android_asset/image/" + question.getImg());
            binding.image.setVisibility(View.VISIBLE);
        }

        // answer
        binding.answerText.setText(String.format(getString(R.string.answer_text), presenter.formatAnswer(question.getAnswer(), question.getType())));

        // Only types 0, 1 and 2 set a category label. Any other type leaves the label from the
        // previous question unchanged.
        switch (question.getType()) {
            case 0:
                binding.categoryText.setText(R.string.judge_question);
                break;

            case 1:
                binding.categoryText.setText(R.string.single_question);
                break;

            case 2:
                binding.categoryText.setText(R.string.multi_question);
                break;

            default:
                break;
        }

        // selection list
        binding.selectionList.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built for each question from its options and correct answer, replacing
        // the old one. Later showSelection calls act only on this new adapter.
        selectionAdapter = new OptionAdapter(question.getSelection(), question.getAnswer(), selectionListener);
        binding.selectionList.setAdapter(selectionAdapter);
    }

    @Override
    public void showQuestionSheet(List<Question> questions, int currentIndex, boolean studyMode) {
        // Any sheet already showing is dismissed before its field is overwritten, so it isn't left
        // on screen with nothing able to close it.
        if (questionPopup != null && questionPopup.isShowing()) {
            questionPopup.dismiss();
        }
        questionPopup = new SheetPopup(this, questions, currentIndex, studyMode, new SheetClickListener() {
            @Override
            public void onItemClick(int position) {
                // The presenter moves to the chosen position first, then the popup is closed and
                // cleared so that onBackPressed no longer sees it.
                presenter.goToQuestion(position);
                questionPopup.dismiss();
                questionPopup = null;
            }
        });
        questionPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void setTitleText(String message) {
        // Swaps the practice and study toggle for a message; the next setAnswerShown call swaps it
        // back.
        binding.modeText.setText(message);
        binding.practiceOrStudyGroup.setVisibility(View.GONE);
        binding.modeText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        // Shows the empty layout in place of the question content, and hides the navigation,
        // commit, collect and sheet image views.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.contentScrollView.setVisibility(View.GONE);

        binding.nextButton.setVisibility(View.GONE);
        binding.previousButton.setVisibility(View.GONE);
        binding.commitButton.setVisibility(View.GONE);
        binding.collectLayout.setVisibility(View.GONE);

        binding.sheetImage.setVisibility(View.GONE);
    }

    @Override
    public void showResult(int total, int performance, int useTime) {
        // A pending unanswered-count dialog is closed and cleared before the result appears. Any
        // older result dialog is dismissed and replaced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        resultDialog = new ResultDialog(this, total, performance, useTime, resultListener);
        resultDialog.show();
    }

    /**
     * Result dialog callbacks: time-up and restart are forwarded to the presenter, and close
     * finishes this activity.
     */
    public ResultDialog.Listener resultListener = new ResultDialog.Listener() {
        @Override
        public void onTimeUp() {
            presenter.timeUp();
        }

        @Override
        public void onRestart() {
            presenter.restart();
        }

        @Override
        public void onClose() {
            DetailActivity.this.finish();
        }
    };

    @Override
    public void showUnansweredCount(int count) {
        // A choice dialog already showing is dismissed and replaced by one built with the new
        // count.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new ChoiceDialog(this, count, dismissClickListener);
        dialog.show();
    }

    /**
     * Confirming closes and clears the choice dialog before asking the presenter to finish the
     * exam, so showResult finds no stale dialog.
     */
    public View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            presenter.finishExam();
        }
    };

    /**
     * Forwards the tapped option's position to the presenter. Each adapter built in showQuestion
     * is given this listener.
     */
    public OptionAdapter.OnOptionClickListener selectionListener = new OptionAdapter.OnOptionClickListener() {
        @Override
        public void onOptionClick(int position) {
            presenter.answerWithOption(position);
        }
    };
}
