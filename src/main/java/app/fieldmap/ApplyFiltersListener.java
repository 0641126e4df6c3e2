/*
 * Saves the filter sheet's choices when its apply button is clicked. The period bounds come from
 * two Calendars, and the three item selections come from shared Ref.ObjectRef holders; all five
 * are written to the controller's preferences. The sheet is then dismissed and the controller's
 * filter chips refreshed. FilterItemSelectAction fills these holders and FilterFieldClearAction
 * empties them, so the value written is whatever they last set, null included.
 */
package app.fieldmap;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;

import filter.ItemData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/** Применение сохранения фильтров (период + performer/geozone/keyOperation). */
public final class ApplyFiltersListener implements View.OnClickListener {
    public final FieldMapViewModel controller;
    public final Calendar startCalendar;
    public final Calendar endCalendar;
    /**
     * Holders shared with the sheet's select and clear actions; element holds an ItemData or null,
     * and null is passed on as is.
     */
    public final Ref.ObjectRef performerSelection;
    public final Ref.ObjectRef geozoneSelection;
    public final Ref.ObjectRef keyOperationSelection;
    public final BottomSheetDialog dialog;

    public ApplyFiltersListener(FieldMapViewModel controller, Calendar startCalendar, Calendar endCalendar,
                                Ref.ObjectRef performerSelection, Ref.ObjectRef geozoneSelection,
                                Ref.ObjectRef keyOperationSelection, BottomSheetDialog dialog) {
        this.controller = controller;
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
        this.performerSelection = performerSelection;
        this.geozoneSelection = geozoneSelection;
        this.keyOperationSelection = keyOperationSelection;
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        FieldMapViewModel controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Ref.ObjectRef performer = performerSelection;
        Ref.ObjectRef geozone = geozoneSelection;
        Ref.ObjectRef keyOperation = keyOperationSelection;
        BottomSheetDialog sheetDialog = dialog;
        // Times are stored in whole seconds by integer division, so 90 500 ms becomes 90 and the
        // leftover 500 ms is dropped.
        long startTime = startCalendar.getTimeInMillis() / 1000;
        controller.preferences.putLong("pref_period_work_start", startTime);
        controller.preferences.putLong(
                "pref_period_work_end",
                endCalendar.getTimeInMillis() / 1000);
        controller.preferences.putObject("pref_filter_item_performer", (ItemData) performer.element);
        controller.preferences.putObject("pref_filter_item_geozone", (ItemData) geozone.element);
        controller.preferences.putObject("pref_filter_item_keyoperation", (ItemData) keyOperation.element);
        // Dismissal and the chip refresh come only after all five values have been written.
        sheetDialog.dismiss();
        controller.refreshFilterChips();
    }
}
