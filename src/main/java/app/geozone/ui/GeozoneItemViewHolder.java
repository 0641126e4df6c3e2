/*
 * A header row of an expandable list that opens or closes its group when tapped. The click asks
 * the ExpandableList inside adapter.controller which group the tapped position belongs to, and
 * flips that group's flag in a shared boolean array. It then tells the list adapter that the
 * header changed and that the group's children were inserted after it or removed. adapter is set
 * after construction, and clicks do nothing while it is null.
 */
package app.geozone.ui;

import groups.Group;
import groups.ListPosition;

import lists.ExpandableList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import farm.soft.field.works.R;

import java.util.ArrayList;

public final class GeozoneItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Assigned from outside after construction; onClick reads its controller again on each click.
     */
    public ClusterList adapter;
    public final ImageView iconView;
    public final TextView nameView;

    public GeozoneItemViewHolder(View view) {
        super(view);
        // The whole row is the click target, handled by onClick below.
        view.setOnClickListener(this);
        this.nameView = (TextView) view.findViewById(R.id.nameView);
        this.iconView = (ImageView) view.findViewById(R.id.iconView);
    }

    // Toggles the clicked group and notifies the adapter about the changed range.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClusterList clusterList = this.adapter;
        if (clusterList != null) {
            int adapterPosition = getAdapterPosition();
            ExpandableList controller = clusterList.controller;
            ExpandableList expandableList = (ExpandableList) controller.secondary;
            ListPosition listPosition = expandableList.unflattenedPosition(adapterPosition);
            int groupIndex = listPosition.groupIndex;
            // Shared expansion state, one flag per group, indexed like the groups list.
            boolean[] expandedGroups = (boolean[]) expandableList.secondary;
            boolean expanded = expandedGroups[groupIndex];
            ArrayList groups = (ArrayList) expandableList.primary;
            RecyclerView.Adapter listAdapter = (ClusterList) controller.primary;
            int itemCount = 0;
            if (expanded) {
                expandedGroups[groupIndex] = false;
                if (listAdapter != null) {
                    // The header's flat position is the sum of visibleItemCount over all earlier
                    // groups; if that returns 4 and 3 for groups 0 and 1, group 2's header sits at
                    // 7 and its children start at 8.
                    int groupFlatIndex = 0;
                    for (int i2 = 0; i2 < groupIndex; i2++) {
                        groupFlatIndex += expandableList.visibleItemCount(i2);
                    }
                    int positionStart = groupFlatIndex + 1;
                    ArrayList children = ((Group) groups.get(listPosition.groupIndex)).items;
                    if (children != null) {
                        itemCount = children.size();
                    }
                    // The header is told it changed, then its children below it are reported
                    // removed.
                    listAdapter.notifyItemChanged(groupFlatIndex);
                    // A null or empty child list skips the range notice, since there are no rows
                    // to remove.
                    if (itemCount <= 0) {
                        return;
                    }
                    listAdapter.notifyItemRangeRemoved(positionStart, itemCount);
                    return;
                }
                return;
            }
            // The flag is set before counting, but the count only covers earlier groups, so the
            // order does not change positionStart.
            expandedGroups[groupIndex] = true;
            if (listAdapter == null) {
                return;
            }
            int insertedCount = 0;
            int groupFlatIndex = 0;
            for (int i4 = 0; i4 < groupIndex; i4++) {
                groupFlatIndex += expandableList.visibleItemCount(i4);
            }
            int positionStart = groupFlatIndex + 1;
            ArrayList children = ((Group) groups.get(listPosition.groupIndex)).items;
            if (children != null) {
                insertedCount = children.size();
            }
            listAdapter.notifyItemChanged(groupFlatIndex);
            if (insertedCount <= 0) {
                return;
            }
            // The children are reported inserted right after the header, where they now appear.
            listAdapter.notifyItemRangeInserted(positionStart, insertedCount);
        }
    }
}
