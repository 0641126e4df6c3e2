/*
 * Shows a raw list of ItemData rows, each with a title and a subtitle inflated from
 * item_selection. A tap on a row passes that row's item to callback.
 */
package selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import farm.soft.field.works.R;

import filter.ItemData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The geozones found by the search: name and area; a tap hands the geozone to callback.
 */
public final class SelectionListAdapter extends RecyclerView.Adapter<SelectionListAdapter.Holder> {
    /**
     * Every element must be an ItemData, or onBindViewHolder fails on the cast.
     */
    public final ArrayList items;

    public final Function1 callback;

    public SelectionListAdapter(ArrayList items, Function1 callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_selection, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        ItemData item = (ItemData) this.items.get(position);
        holder.titleText.setText(item.title);
        holder.subtitleText.setText(item.subtitle);
        // The lambda captures the item bound now. A recycled holder gets a new listener on each
        // bind, so a tap always reports the row currently shown.
        holder.itemView.setOnClickListener(view -> this.callback.invoke(item));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView subtitleText;

        public Holder(View view) {
            super(view);
            this.titleText = (TextView) view.findViewById(R.id.titleText);
            this.subtitleText = (TextView) view.findViewById(R.id.subtitleText);
        }
    }
}
