/*
 * Shows a list of ListItem entries in a RecyclerView, each carrying a view type and a data object.
 * Type 0 gets a QuestionHolder and every other type gets a StudyItemHolder; both inflate the same
 * ItemBinding layout. Clicking a row opens the question detail screen or a web page for the study
 * item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.moto.R;
import org.yy.moto.exam.bean.Question;
import org.yy.moto.exam.bean.StudyItem;
import org.yy.moto.exam.detail.DetailActivity;
import org.yy.moto.web.WebActivity;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.BaseHolder> {

    /**
     * May be null, which getItemCount reports as an empty list.
     */
    public List<ListItem> items;

    /**
     * Only replaces the reference; the caller must notify the adapter for the list to redraw.
     */
    public void setData(List<ListItem> items) {
        this.items = items;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new QuestionHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return new StudyItemHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The holder was picked by viewType, so data must match that holder's type, or the cast
        // inside bind throws ClassCastException.
        holder.bind(items.get(position).data);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(T item);
    }

    public class QuestionHolder extends BaseHolder<Question> {
        public ItemBinding binding;
        public Question item;

        {
            // Runs after the super constructor, so itemView is already set. The listener reads the
            // item field when clicked, so a recycled holder opens whatever item it was last bound
            // to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail screen by question id.
                    DetailActivity.startWithQuestion(view.getContext(), item.get_id());
                }
            });
        }

        public QuestionHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Question item) {
            this.item = item;
            binding.title.setText(item.getTitle());
            binding.action.setText(R.string.question_action);
        }
    }

    public class StudyItemHolder extends BaseHolder<StudyItem> {

        public ItemBinding binding;
        public StudyItem item;

        {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the study item's url in WebActivity.
                    WebActivity.start(view.getContext(), item.url);
                }
            });
        }

        public StudyItemHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(StudyItem item) {
            this.item = item;
            binding.title.setText(item.title);
            binding.action.setText(R.string.study_action);
        }
    }
}
