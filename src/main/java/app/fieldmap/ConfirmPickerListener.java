/*
 * Confirm-button handler with two unrelated behaviours chosen by mode, its four Object fields cast
 * to different types in each. Mode 0 runs a date-clear action and three field-clear actions held
 * in target, monthPicker, yearPicker and dialog. Any other mode reads the month and year pickers,
 * stores both values in the controller's preferences and copies them into the controller's
 * calendar. It then asks the controller to update the selected period and dismisses the sheet.
 */
package app.fieldmap;

import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Универсальный слушатель кнопок подтверждения.
 * mode: 0=сброс полей фильтра, иначе сохранение выбранного месяца/года и закрытие диалога
 */
public final class ConfirmPickerListener implements View.OnClickListener {
    public final int mode;
    /**
     * The field names fit only the non-zero mode; in mode 0 these slots hold a DateFilterAction
     * and three FilterFieldClearAction instances, so a mode that does not match the objects passed
     * in throws ClassCastException.
     */
    public final Object target;
    public final Object monthPicker;
    public final Object yearPicker;
    public final Object dialog;

    public ConfirmPickerListener(Object target, Object monthPicker, Object yearPicker, Object dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                DateFilterAction clearDates = (DateFilterAction) this.target;
                FilterFieldClearAction clearPerformer = (FilterFieldClearAction) this.monthPicker;
                FilterFieldClearAction clearGeozone = (FilterFieldClearAction) this.yearPicker;
                FilterFieldClearAction clearKeyOperation = (FilterFieldClearAction) this.dialog;
                // Dates are cleared first, then the three fields in slot order; each field action
                // resets its own text and selection holder.
                clearDates.invoke();
                clearPerformer.invoke();
                clearGeozone.invoke();
                clearKeyOperation.invoke();
                return;
            }
            default: {
                FieldMapViewModel controller = (FieldMapViewModel) this.target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                NumberPicker monthPicker = (NumberPicker) this.monthPicker;
                NumberPicker yearPicker = (NumberPicker) this.yearPicker;
                BottomSheetDialog dialog = (BottomSheetDialog) this.dialog;
                int month = monthPicker.getValue();
                controller.preferences.putInt(month, "pref_selected_month");
                controller.preferences.putInt(yearPicker.getValue(), "pref_selected_year");
                // The picker value goes straight into Calendar.MONTH, which is zero-based, so the
                // month picker's range must use 0 for January; a value of 2 sets March.
                controller.calendar.set(Calendar.MONTH, monthPicker.getValue());
                controller.calendar.set(Calendar.YEAR, yearPicker.getValue());
                // Both calendar fields are set before updateSelectedPeriod runs.
                controller.updateSelectedPeriod();
                dialog.dismiss();
            }
        }
    }
}
