/*
 * Shows subjects as full-width text tiles built in code and keeps one selected subject, drawn
 * white on the primary colour. A tap or setSelected changes the selection and redraws every row
 * with notifyDataSetChanged, since both the old and the new tile must change.
 */
package unnamed;

import org.yy.moto.R;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.yy.moto.subject.bean.Subject;

import java.util.List;

/**
 * The subjects as tiles; a tap selects one.
 */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectHolder> {
    public List<Subject> subjects;
    /**
     * Null until a tap or setSelected; identity, not equality, decides which tile is highlighted.
     */
    public Subject selected;

    public SubjectAdapter(List<Subject> subjects) {
        this.subjects = subjects;
    }

    public Subject getSelected() {
        return selected;
    }

    /** Selects the subject of the same level. */
    public void setSelected(Subject subject) {
        // Matching by level maps an outside Subject onto the list's own instance, so the identity
        // check in onBindViewHolder finds it; with no match the old selection stays, and with
        // several matches the last one wins.
        for (Subject s : subjects) {
            if (s.level == subject.level) {
                selected = s;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 96 dp in pixels, for example 288 px at density 3.0.
        int height = (int) (96 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(20);
        return new SubjectHolder(view);
    }

    @Override
    public void onBindViewHolder(SubjectHolder holder, int position) {
        final Subject subject = subjects.get(position);
        TextView view = (TextView) holder.itemView;
        // Reference comparison, so a Subject equal in content but not from this list is never
        // shown as selected.
        boolean isSelected = subject == selected;
        view.setText(subject.title);
        view.setSelected(isSelected);
        view.setTextColor(view.getResources().getColor(isSelected ? R.color.white : R.color.text_dark));
        view.setBackgroundColor(isSelected ? view.getResources().getColor(R.color.primary) : 0xFFEEEEEE);
        // A new listener on each bind captures this row's subject, so a recycled view selects the
        // subject it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = subject;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public static class SubjectHolder extends RecyclerView.ViewHolder {
        public SubjectHolder(View itemView) {
            super(itemView);
        }
    }
}
