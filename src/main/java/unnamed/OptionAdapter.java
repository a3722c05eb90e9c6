/*
 * Shows the options of one Selection as a list and marks them against the correct answer and the
 * user's answer. onBindViewHolder reads each option's text by row position, and bindOption renders
 * it as spans and sets the row's enabled state, selected state and right or wrong icon. Answers
 * are strings that checkOption matches against the row's 1-based number. setAnswerState changes
 * the user answer and result mode and then rebinds every row. Clicks go to the listener as the row
 * position.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.yy.moto.R;
import org.yy.moto.base.MAppliction;
import org.yy.moto.exam.bean.Selection;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {
    public Selection selection;
    public String correctAnswer;
    public String userAnswer;
    /**
     * Starts true, so rows show results until setAnswerState turns this off.
     */
    public boolean showResult = true;
    public OnOptionClickListener listener;

    public OptionAdapter(Selection selection, String correctAnswer, OnOptionClickListener listener) {
        this.selection = selection;
        this.correctAnswer = correctAnswer;
        this.listener = listener;
    }

    public interface OnOptionClickListener {
        void onOptionClick(int position);
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public OptionItemBinding binding;
        /**
         * Set again on each bind, so the click listener, which is created once per holder, reports
         * the row the holder currently shows after recycling.
         */
        public int position;

        public OptionViewHolder(OptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The text size is read only when the holder is created, so a recycled holder keeps
            // the size it started with.
            binding.optionText.setTextSize(MAppliction.appState.getTextSize());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOptionClick(position);
                    }
                }
            });
        }

        public void bindOption(String option, int position) {
            this.position = position;
            SpanBuilder builder = new SpanBuilder();
            builder.setSource(option);
            builder.setTarget(new TextViewTarget(binding.optionText.getContext(), binding.optionText));
            binding.optionText.setText(SpanUtil.build(builder));
            // In result mode rows cannot be clicked, and the correct-answer check runs first, so
            // an option that is both correct and chosen shows the right icon rather than the wrong
            // one.
            if (showResult) {
                itemView.setEnabled(false);
                if (checkOption(correctAnswer, position)) {
                    itemView.setSelected(true);
                    binding.resultIcon.setImageResource(R.drawable.option_right);
                    binding.resultIcon.setVisibility(View.VISIBLE);
                } else if (checkOption(userAnswer, position)) {
                    itemView.setSelected(true);
                    binding.resultIcon.setImageResource(R.drawable.option_wrong);
                    binding.resultIcon.setVisibility(View.VISIBLE);
                } else {
                    itemView.setSelected(false);
                    binding.resultIcon.setVisibility(View.GONE);
                }
            } else {
                // Outside result mode the row is clickable, has no icon, and its selected state
                // follows the user's answer alone.
                itemView.setEnabled(true);
                binding.resultIcon.setVisibility(View.GONE);
                itemView.setSelected(checkOption(userAnswer, position));
            }
        }
    }

    public void setAnswerState(String answer, boolean showResult) {
        this.showResult = showResult;
        userAnswer = answer;
        // A full rebind is needed because rows read showResult and userAnswer only while they are
        // being bound.
        notifyDataSetChanged();
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OptionItemBinding binding = OptionItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new OptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        String optionText = selection.getSelections().get(position);
        holder.bindOption(optionText, position);
    }

    @Override
    public int getItemCount() {
        return selection.getSelections().size();
    }

    /**
     * Matches by substring on the 1-based row number: with answer "13", positions 0 and 2 match
     * and position 1 does not. A null or empty answer matches no row.
     */
    public final boolean checkOption(String answer, int position) {
        if (TextUtils.isEmpty(answer)) {
            return false;
        }
        return answer.contains("" + (position + 1));
    }
}
