/*
 * Routes clicks for several screens through one class. Keys 0 and 1 pass a GeozoneChild's location
 * to a GeozoneAdapter or ClusterList callback. Key 3 passes a FieldDetails to a GeozoneAdapter
 * callback. Keys 2 and 4 flip a StatisticItem's open flag and refresh its views or adapter, and
 * any other key selects a day in a DayPickerAdapter. The pair order differs by key: key 0 passes
 * the adapter then the child, while key 3 passes the field then the adapter.
 */
package app.geozone.ui;

import binding.StatisticBinding;

import daypicker.DayPickerAdapter;
import daypicker.DayPickerEvent;

import fields.FieldDetails;

import kotlin.jvm.internal.Intrinsics;

import statistics.StatisticAdapter;

import android.view.View;

import farm.soft.field.works.helpers.api.responses.document.StatisticItem;

/**
 * One listener class for several click handlers; key picks the handler, and first and second
 * hold its two captured values, whose types depend on key.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Set at construction; each value's pair of types is fixed by its case in onClick.
     */
    public final int key;

    public final Object first;

    public final Object second;

    public MultiClickListener(Object first, Object second, int key) {
        this.key = key;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts first and second to the types its creator passed; a key paired with
        // other types throws ClassCastException on the first click.
        switch (this.key) {
            case 0:
                GeozoneAdapter geozoneAdapter = (GeozoneAdapter) this.first;
                Intrinsics.checkNotNullParameter(geozoneAdapter, "this$0");
                GeozoneChild geozoneChild = (GeozoneChild) this.second;
                Intrinsics.checkNotNullParameter(geozoneChild, "$currentGeozoneElement");
                geozoneAdapter.callback.invoke(geozoneChild.location);
                return;
            case 1:
                ClusterList clusterList = (ClusterList) this.first;
                Intrinsics.checkNotNullParameter(clusterList, "this$0");
                // Unlike key 0, the child is not null-checked, so a null child fails with
                // NullPointerException when its location is read.
                GeozoneChild child = (GeozoneChild) this.second;
                clusterList.callback.invoke(child.location);
                return;
            case 2:
                StatisticItem statisticItem = (StatisticItem) this.first;
                Intrinsics.checkNotNullParameter(statisticItem, "$statisticItem");
                StatisticBinding statisticBinding = (StatisticBinding) this.second;
                Intrinsics.checkNotNullParameter(statisticBinding, "$bind");
                // The flag is flipped first and then read back, so the views follow the item's
                // state; a closed item becomes open, showing expandedView and hiding
                // collapsedView.
                statisticItem.setStatisticOpen(!statisticItem.isStatisticOpen());
                boolean statisticOpen = statisticItem.isStatisticOpen();
                View collapsedView = statisticBinding.collapsedView;
                View expandedView = statisticBinding.expandedView;
                if (statisticOpen) {
                    expandedView.setVisibility(View.VISIBLE);
                    collapsedView.setVisibility(View.GONE);
                    return;
                }
                expandedView.setVisibility(View.GONE);
                collapsedView.setVisibility(View.VISIBLE);
                return;
            case 3:
                FieldDetails fieldDetails = (FieldDetails) this.first;
                GeozoneAdapter adapter = (GeozoneAdapter) this.second;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Fields whose icon is hidden ignore the click.
                if (fieldDetails.iconVisible) {
                    adapter.callback.invoke(fieldDetails);
                    return;
                }
                return;
            case 4:
                StatisticItem item = (StatisticItem) this.first;
                Intrinsics.checkNotNullParameter(item, "$statisticItem");
                StatisticAdapter statisticAdapter = (StatisticAdapter) this.second;
                Intrinsics.checkNotNullParameter(statisticAdapter, "this$0");
                item.setStatisticOpen(!item.isStatisticOpen());
                // Redraws the whole list so the toggled item is rebound with its new state.
                statisticAdapter.notifyDataSetChanged();
                return;
            default:
                DayPickerAdapter dayPickerAdapter = (DayPickerAdapter) this.first;
                Intrinsics.checkNotNullParameter(dayPickerAdapter, "this$0");
                DayPickerEvent dayPickerEvent = (DayPickerEvent) this.second;
                // Stores the day, redraws all rows and then reports the whole event to
                // onDaySelected, in that order.
                dayPickerAdapter.selectedDay = dayPickerEvent.day;
                dayPickerAdapter.notifyDataSetChanged();
                dayPickerAdapter.onDaySelected.invoke(dayPickerEvent);
                return;
        }
    }
}
