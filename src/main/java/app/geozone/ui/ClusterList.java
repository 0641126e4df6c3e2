/*
 * Shows land plots grouped by branch in a RecyclerView. Each adapter position is unflattened into
 * a group index and a child index. A negative child index marks the group's header row. Row count,
 * row kind and binding all read the same inner ExpandableList, so they agree on where each row
 * sits.
 */
package app.geozone.ui;

import groups.Group;
import groups.ListPosition;

import lists.ExpandableList;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import farm.soft.field.works.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Land plots grouped by branch: a header row per group, which expands to the group's plots;
 * a plot tap hands its location to callback.
 */
public final class ClusterList extends RecyclerView.Adapter {
    // View types of the two row kinds.
    private static final int CHILD = 1;
    private static final int GROUP = 2;

    public final ExpandableList controller;

    public final Function1 callback;

    public ClusterList(ArrayList groups, Function1 callback) {
        // The inner list pairs the groups with one boolean per group, and Java starts them all
        // false. The outer list ties that state to this adapter.
        this.controller = new ExpandableList(this, new ExpandableList(groups, new boolean[groups.size()]));
        this.callback = callback;
    }

    private ExpandableList expandableList() {
        return (ExpandableList) this.controller.secondary;
    }

    @Override
    public final int getItemCount() {
        ExpandableList expandableList = expandableList();
        int count = 0;
        int groupCount = ((ArrayList) expandableList.primary).size();
        // The total is the sum of each group's visible rows. For example, if group 0 reports 4 and
        // group 1 reports 1, there are 5 rows.
        for (int i = 0; i < groupCount; i++) {
            count += expandableList.visibleItemCount(i);
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        // A header gets GROUP and a plot row gets CHILD, matching the two layouts below.
        return expandableList().unflattenedPosition(position).childIndex < 0 ? GROUP : CHILD;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (viewType == GROUP) {
            GeozoneItemViewHolder holder = new GeozoneItemViewHolder(from.inflate(R.layout.item_geozone_group, viewGroup, false));
            // Only header holders are given this adapter. Plot holders get no reference to it.
            holder.adapter = this;
            return holder;
        }
        return new GeozoneFieldViewHolder(from.inflate(R.layout.item_geozone_field, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExpandableList expandableList = expandableList();
        ListPosition listPosition = expandableList.unflattenedPosition(position);
        Group group = (Group) ((ArrayList) expandableList.primary).get(listPosition.groupIndex);
        // A header row binds just the group title and has no click listener set here.
        if (listPosition.childIndex < 0) {
            ((GeozoneItemViewHolder) viewHolder).nameView.setText(group.title);
            return;
        }
        GeozoneChild child = (GeozoneChild) group.items.get(listPosition.childIndex);
        GeozoneFieldViewHolder holder = (GeozoneFieldViewHolder) viewHolder;
        holder.primaryText.setText(child.fieldName);
        holder.secondaryText.setText(child.area);
        // The listener is replaced on every bind because holders are recycled. Otherwise a reused
        // row would still act for the plot it showed before.
        holder.container.setOnClickListener(new MultiClickListener(this, child, 1));
    }
}
