/*
 * Collects free-text feedback, optionally tied to a specific question, and passes it to
 * FeedbackRepository. start() puts the question text under "q" and its id under "id". onCreate
 * reads "q", or uses a generic feedback title and hint when it is empty, and shows the subject
 * title from ExtraHelper. It also wires a live character counter and two submit paths: the button
 * and the keyboard send action. submit() rejects empty content, builds a Feedback from the
 * content, question, subject title and id, sends it, and closes the screen without waiting for a
 * reply.
 */
package org.yy.moto.fb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.yy.moto.R;
import org.yy.moto.base.BaseActivity;
import org.yy.moto.fb.api.bean.Feedback;

import unnamed.ActivityFeedBackBinding;
import unnamed.ExtraHelper;
import unnamed.FeedbackRepository;
import unnamed.ToastUtil;

public class FeedBackActivity extends BaseActivity {

    public ActivityFeedBackBinding binding;
    public FeedbackRepository repository;
    public String question;
    public String subjectTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFeedBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        question = getIntent().getStringExtra("q");
        // TextUtils.isEmpty is true for both null and "". Opening the screen with no "q" extra
        // therefore still shows a title.
        if (TextUtils.isEmpty(question)) {
            question = getString(R.string.fb_feedback_online);
            binding.contentEdit.setHint(R.string.fb_description);
        }
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.questionTV.setText(question);
        subjectTitle = ExtraHelper.getString("subject_title");
        binding.subjectTV.setText(subjectTitle);
        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, so the counter always reflects the current length.
                // For example, typing "abc" formats common_text_count with 3.
                binding.countTV.setText(String.format(getString(R.string.common_text_count),
                        s.length()));
            }
        });
        binding.contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action submits and consumes the event. Any other action returns
                // false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    submit();
                    return true;
                }
                return false;
            }
        });

        // Turning off horizontal scrolling and allowing unlimited lines lets long text wrap onto
        // as many lines as it needs.
        binding.contentEdit.setHorizontallyScrolling(false);
        binding.contentEdit.setMaxLines(Integer.MAX_VALUE);
        // The counter is set to 0 here because afterTextChanged has not fired yet for the empty
        // field.
        binding.countTV.setText(String.format(getString(R.string.common_text_count), 0));
        binding.contentEdit.requestFocus();

        // The repository is created last. The listeners that call submit can only fire after
        // onCreate returns, so it is already set when they use it.
        repository = new FeedbackRepository();
    }

    public final void submit() {
        // Only a zero-length string is rejected. Text made only of spaces passes the isEmpty check
        // and is sent.
        String content = binding.contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(R.string.fb_hint);
            return;
        }
        // This is -1 when no "id" extra was supplied.
        long qid = getIntent().getLongExtra("id", -1);
        Feedback feedback = new Feedback(content, question, subjectTitle, qid);
        repository.send(feedback);
        // The activity finishes right after handing the feedback over, so the outcome of send
        // never reaches this screen.
        finish();
    }

    /**
     * The keys "q" and "id" must match the ones read in onCreate and submit. The subject title is
     * not passed here; onCreate reads it from ExtraHelper instead.
     */
    public static void start(Context context, long id, String question) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("q", question);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
