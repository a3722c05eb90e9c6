/*
 * Converts an option list between its stored JSON string form and a Selection object, and treats
 * an empty string as a question with two fixed true/false choices.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.yy.moto.R;
import org.yy.moto.exam.bean.Selection;

public class SelectionParser {

    public Selection parseSelection(String original) {
        Selection selection = new Selection();
        if (TextUtils.isEmpty(original)) {
            // No stored options: mode 1 with two fixed choices
            selection.setMode(1);
            selection.setSelections(new ArrayList<String>() {
                {
                    add(ToastUtil.getString(R.string.answer_true));
                    add(ToastUtil.getString(R.string.answer_false));
                }
            });
        } else {
            selection.setMode(0);
            selection.setSelections(JsonUtil.parseList(original, String.class));
        }
        return selection;
    }

    public String formatSelection(Selection selection) {
        String formatted;
        // Both null and mode 1 are stored as an empty string, which parseSelection turns back into
        // mode 1 with the two fixed choices, so the mode survives the round trip.
        if (selection == null || selection.getMode() == 1) {
            formatted = "";
        } else {
            formatted = JsonUtil.toJson(selection.getSelections());
        }
        return formatted;
    }
}
