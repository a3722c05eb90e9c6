/*
 * Builds the whole question sheet at once: a six-column grid of square number cells, one per
 * question in list order, inside a scroll view. Each cell's look comes from the question's saved
 * answer and the mode, and a tap only reports the cell's index; the listener decides what follows,
 * including closing the popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import org.yy.moto.R;
import org.yy.moto.exam.bean.Question;

/**
 * The question sheet: one number per question, the current one in bold. Answered questions are
 * marked; in study mode right and wrong answers are told apart.
 */
public class SheetPopup extends PopupWindow {

    public SheetPopup(Context context, List<Question> questions, int currentIndex, boolean studyMode,
            final SheetClickListener listener) {
        super(context);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        // 48 dp in pixels: at density 2.0 each cell is 96 px square.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            TextView item = new TextView(context);
            // Shown numbers start at 1 while positions stay zero-based, so the cell showing 5
            // reports position 4.
            item.setText(String.valueOf(i + 1));
            item.setGravity(Gravity.CENTER);
            if (i == currentIndex) {
                item.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // A null or empty answer leaves the cell unstyled, so unanswered questions carry no
            // mark.
            if (!TextUtils.isEmpty(question.getYourAnswer())) {
                // Outside study mode every answered cell gets the same blue, so right and wrong
                // answers look alike.
                if (!studyMode) {
                    item.setBackgroundColor(context.getResources().getColor(R.color.hightlight_blue));
                } else if (question.getAnswer().equals(question.getYourAnswer())) {
                    item.setBackgroundResource(R.drawable.option_right);
                } else {
                    item.setBackgroundResource(R.drawable.option_wrong);
                }
            }
            // A final copy of i is needed so the anonymous listener can capture this cell's index.
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
            grid.addView(item, new ViewGroup.LayoutParams(size, size));
        }
        // The scroll view lets a long question list grow past the screen height.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(grid);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
    }
}
