/*
 * A RecyclerView adapter over a list of ItemData. onCreateViewHolder inflates item_technic into a
 * Holder that looks up its four views once. onBindViewHolder copies the title, description and
 * subtitle, picks a status icon from count when showStatus is set, and wires a click to callback.
 * The list is held as given, so a caller that changes it must also call a notify method on the
 * adapter for the change to appear.
 */
package farm.soft.field.works.screens.works.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import farm.soft.field.works.R;

import filter.ItemData;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The vehicles of a search or filter list: name, registration number, company and branch; with
 * showStatus, also the state of the vehicle's last track (count). A tap hands the vehicle to
 * callback.
 */
public final class SearchTechnicAdapter extends RecyclerView.Adapter<SearchTechnicAdapter.Holder> {
    /**
     * The caller's own list, not a copy; getItemCount and onBindViewHolder read it live.
     */
    public final List<ItemData> items;

    public final boolean showStatus;

    /**
     * A raw Function1 that is invoked with the tapped ItemData; its return value is ignored.
     */
    public final Function1 callback;

    public SearchTechnicAdapter(List<ItemData> items, boolean showStatus, Function1 callback) {
        this.items = items;
        this.showStatus = showStatus;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, and the parent only
        // supplies layout params.
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_technic, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        ItemData item = this.items.get(position);
        holder.titleText.setText(item.title);
        holder.descriptionText.setText(item.description);
        holder.subtitleText.setText(item.subtitle);
        if (this.showStatus) {
            // Track types as on the map markers: 1 active, 2 careful, 3 and 4 inactive, else no
            // connection.
            Integer count = item.count;
            // A null count is treated as 0 and so gets the no-connection icon.
            int type = count != null ? count : 0;
            int icon;
            // For example, count 1 gives the active icon, 2 the careful one, 4 the inactive one,
            // and 5 or -1 the no-connection icon.
            if (type == 1) {
                icon = R.drawable.technic_online_active;
            } else if (type == 2) {
                icon = R.drawable.technic_online_active_careful;
            } else if (type == 3 || type == 4) {
                icon = R.drawable.technic_online_inactive;
            } else {
                icon = R.drawable.technic_online_no_connection;
            }
            holder.statusIcon.setImageResource(icon);
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches because holders are recycled, so a row without
            // status must hide an icon left over from an earlier bind.
            holder.statusIcon.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures this row's item, so a recycled holder
        // reports the item it currently shows.
        holder.itemView.setOnClickListener(view -> this.callback.invoke(item));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView descriptionText;
        public final TextView subtitleText;
        public final ImageView statusIcon;

        public Holder(View view) {
            super(view);
            // The views are looked up once per holder, so binding does not repeat findViewById on
            // every scroll.
            this.titleText = (TextView) view.findViewById(R.id.titleText);
            this.descriptionText = (TextView) view.findViewById(R.id.descriptionText);
            this.subtitleText = (TextView) view.findViewById(R.id.subtitleText);
            this.statusIcon = (ImageView) view.findViewById(R.id.statusIcon);
        }
    }
}
