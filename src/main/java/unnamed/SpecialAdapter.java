/*
 * Lists SpecialItems as ItemBinding rows. Each bind stores its item on the holder, and the
 * holder's one click listener, set when the holder is created, reads that stored item on tap, so
 * recycled rows open the category they currently show.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.moto.R;
import org.yy.moto.exam.detail.DetailActivity;

/**
 * A row a SpecialItem; a tap opens DetailActivity with the item's mode and category.
 */
public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.Holder> {
    public List<SpecialItem> items;

    public SpecialAdapter(List<SpecialItem> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The click listener reads this field when tapped, so updating it on every bind keeps taps
        // in line with the row shown.
        holder.item = items.get(position);
        holder.binding.title.setText(holder.item.title);
        // Every row gets the same action label; only the title varies.
        holder.binding.action.setText(R.string.question_action);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ItemBinding binding;
        public SpecialItem item;

        public Holder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder rather than per bind; item is non-null once the row has been
            // bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DetailActivity.startWithType(view.getContext(), item.mode, item.category);
                }
            });
        }
    }
}
