/*
 * Shows each Goods' name and price in a RecyclerView row and keeps one selected index, starting at
 * 0. A click stores that row's position, redraws all rows so only the new one shows as selected,
 * and reports the chosen Goods to the listener. getSelected reads the same index.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.yy.moto.R;
import org.yy.moto.buy.api.bean.Goods;

/**
 * Goods of the pay screen; one is selected, the first at start.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {
    public final List<Goods> data;
    public final GoodsSelectListener<Goods> listener;
    public int selected;

    public GoodsAdapter(List<Goods> data, GoodsSelectListener<Goods> listener) {
        this.data = data;
        this.listener = listener;
    }

    public Goods getSelected() {
        // Throws IndexOutOfBoundsException when data is empty, since selected starts at 0.
        return data.get(selected);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Goods goods = data.get(position);
        holder.name.setText(goods.name);
        holder.price.setText(goods.price);
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than taken from the bound position, so the index stays
                // right after rows move.
                selected = holder.getAdapterPosition();
                // Rebinds every row, which clears the old row's selected state and sets the new
                // one.
                notifyDataSetChanged();
                listener.onSelected(getSelected());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView price;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.goodsName);
            price = itemView.findViewById(R.id.goodsPrice);
        }
    }
}
