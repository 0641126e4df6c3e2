/*
 * Shows a list of ItemData rows in a RecyclerView, one row per entry in items, each row displaying
 * that item's title. Rows are inflated from the filter row layout and wrapped in an
 * ItemViewHolder. On bind, each row gets a fresh click listener built from this adapter and the
 * row's position.
 */
package filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.RowListFilterBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import listeners.SharedClickListener;

public final class ItemAdapter extends RecyclerView.Adapter {
    public List<ItemData> items;
    public Function1<ItemData, Unit> listener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Row ids come straight from itemId, so every item must carry an id: a null itemId throws
        // here rather than falling back to a default.
        Long id = this.items.get(position).itemId;
        Intrinsics.checkNotNull(id);
        return id.longValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        RowListFilterBinding binding = itemViewHolder.binding;
        binding.titleText.setText(this.items.get(position).title);
        // The listener keeps the position the row was bound at, so it must be rebound whenever the
        // list changes.
        binding.itemRow.setOnClickListener(new SharedClickListener(this, position, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing false leaves the row unattached, because the RecyclerView adds each row to
        // itself.
        RowListFilterBinding binding = RowListFilterBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(from,parent,false)");
        return new ItemViewHolder(binding);
    }
}
