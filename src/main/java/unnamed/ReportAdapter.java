/*
 * Binds stored exams to report_item rows; each bind reads one Exam and formats its time, score and
 * duration into the holder's three text views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.yy.moto.R;
import org.yy.moto.exam.bean.Exam;

/**
 * One row an exam: its date, score and the time it took (mm:ss).
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.Holder> {
    /**
     * Held by reference, so after changing the list the caller must notify the adapter.
     */
    public List<Exam> exams;
    /**
     * One formatter serves every row: year first, minute precision, 24-hour clock.
     */
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public ReportAdapter(List<Exam> exams) {
        this.exams = exams;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Exam exam = exams.get(position);
        // getTime is read as epoch milliseconds, which is what new Date expects.
        holder.dateTV.setText(format.format(new Date(exam.getTime())));
        holder.scoreTV.setText(exam.getPerformance() + "分");
        // getDuration is passed as seconds, so 125 is formatted as two minutes five seconds.
        holder.durationTV.setText(TimeFormat.formatSeconds(exam.getDuration()));
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    /**
     * Finds the three text views once per row view, so later binds do no lookups.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView dateTV;
        public TextView scoreTV;
        public TextView durationTV;

        public Holder(View itemView) {
            super(itemView);
            dateTV = itemView.findViewById(R.id.dateTV);
            scoreTV = itemView.findViewById(R.id.scoreTV);
            durationTV = itemView.findViewById(R.id.durationTV);
        }
    }
}
