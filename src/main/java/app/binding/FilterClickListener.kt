/*
 * Handles a click on the field map's filter controls in one of two ways, chosen by flag. With flag
 * 0, and only when a date text is currently set, it drops the stored vehicle filter, blanks the
 * date text and the search box, and rebuilds the chips. Any other flag builds a bottom sheet
 * pre-filled from stored preferences, wires each button to a helper listener and shows the sheet.
 * The performer, geozone and key-operation selections and the two period calendars are single
 * shared objects handed to several listeners, so a pick made through one listener is what the
 * apply and clear listeners later read.
 */
package app.binding

import farm.soft.field.works.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import farm.soft.field.works.helpers.AppContextHolder
import app.fieldmap.ApplyFiltersListener
import app.fieldmap.BottomSheetShowListener
import app.fieldmap.ConfirmPickerListener
import app.fieldmap.DateFilterAction
import app.fieldmap.DatePickerOpenListener
import app.fieldmap.DismissDialogListener
import app.fieldmap.FieldMapViewModel
import app.fieldmap.FilterDialogOpener
import app.fieldmap.FilterFieldClearAction
import app.geozone.ui.DialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import farm.soft.field.works.screens.main.view.MainActivity
import filter.ItemData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class FilterClickListener(val flag: Int) : View.OnClickListener {
    /**
     * Must be assigned before the first click, because reading a lateinit property that was never
     * set throws UninitializedPropertyAccessException.
     */
    lateinit var filterScreen: FieldMapViewModel

    override fun onClick(view: View) {
        when(flag) {
            0 -> {
                // When no date text is set nothing is cleared, so a second click after clearing
                // does nothing.
                filterScreen.selectedDateText.get()?.let {
                    filterScreen.preferences.putObject("pref_filter_item_vehicle", null)
                    filterScreen.selectedDateText.set(null)
                    filterScreen.binding.listBinding.searchEdit.setText("")
                    filterScreen.refreshFilterChips()
                }
            }

            else -> {
                val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                // Each selection sits in a mutable Ref so that the picker, clear and apply
                // listeners below all share one holder, and replacing element in any of them
                // changes it for the rest.
                val selectedPerformer = Ref.ObjectRef<Any?>().apply { element = filterScreen.preferences.getObject("pref_filter_item_performer")}
                val selectedGeozone = Ref.ObjectRef<Any?>().apply { element = filterScreen.preferences.getObject("pref_filter_item_geozone") }
                val selectedKeyOperation =  Ref.ObjectRef<Any?>().apply { element = filterScreen.preferences.getObject("pref_filter_item_keyoperation") }

                // Stored periods are in seconds and Calendar takes milliseconds, so a stored 1,000
                // becomes 1,000,000 ms. The date pickers change these calendars in place before
                // apply reads them.
                val calendarStartPeriod =
                    Calendar.getInstance().apply { timeInMillis =
                        filterScreen.preferences.getLong("pref_period_work_start") * 1000
                    }
                val calendarEndPeriod =
                    Calendar.getInstance().apply { timeInMillis =
                        filterScreen.preferences.getLong("pref_period_work_end") * 1000
                    }

                val mainActivity = AppContextHolder.provider.activity as MainActivity
                val inflater = LayoutInflater.from(mainActivity)
                val root: ViewGroup = filterScreen.binding.root as ViewGroup
                // attachToRoot is false because the view goes into the dialog, not into the
                // screen; root only supplies layout parameters.
                val bindingSheet = FilterSheetBinding.inflate(inflater, root, false)

                val performerClear = FilterFieldClearAction(bindingSheet, selectedPerformer, 2)
                val periodClear= DateFilterAction(calendarEndPeriod, calendarStartPeriod, bindingSheet, dateFormatter)
                val geozoneClear = FilterFieldClearAction(bindingSheet, selectedGeozone, 0)
                val keyOperationClear = FilterFieldClearAction(bindingSheet, selectedKeyOperation, 1)

                bindingSheet.clearPeriodButton.setOnClickListener(DialogClickListener(periodClear, 6))
                bindingSheet.clearPerformerButton.setOnClickListener(DialogClickListener(performerClear, 7))
                bindingSheet.clearGeozoneButton.setOnClickListener(DialogClickListener(geozoneClear, 8))
                bindingSheet.clearKeyOperationButton.setOnClickListener(DialogClickListener(keyOperationClear, 9))

                // Clear all reuses the same four clear actions as the single clear buttons, so
                // both paths reset the same holders and views.
                bindingSheet.clearAllButton.setOnClickListener(
                    ConfirmPickerListener(
                        periodClear,
                        performerClear,
                        geozoneClear,
                        keyOperationClear,
                        0
                    )
                )

                val sheetDialog = BottomSheetDialog(AppContextHolder.provider.activity as MainActivity, R.style.BottomSheetDialog)
                val dialog: View = bindingSheet.root
                sheetDialog.setContentView(dialog)
                sheetDialog.setOnShowListener(BottomSheetShowListener(filterScreen))

                // The first texts come from the calendars as read from preferences, and the
                // pickers get the same formatter, so later edits show in the same dd.MM.yyyy form.
                val workStartDateText = dateFormatter.format(Date(calendarStartPeriod.timeInMillis))
                bindingSheet.periodStartText.text = workStartDateText

                bindingSheet.periodStartButton.setOnClickListener(DatePickerOpenListener(mainActivity, calendarStartPeriod, bindingSheet.periodStartText, dateFormatter, 0))

                val workEndDateText = dateFormatter.format(Date(calendarEndPeriod.timeInMillis))
                bindingSheet.periodEndText.text = workEndDateText

                bindingSheet.periodEndButton.setOnClickListener(DatePickerOpenListener(mainActivity, calendarEndPeriod, bindingSheet.periodEndText, dateFormatter, 1))

                bindingSheet.closeButton.setOnClickListener(DismissDialogListener(sheetDialog, 0))

                // Apply receives the shared holders and calendars themselves, so it sees whatever
                // the pickers and clear buttons left in them.
                bindingSheet.applyButton.setOnClickListener(ApplyFiltersListener(
                    filterScreen, calendarStartPeriod, calendarEndPeriod, selectedPerformer, selectedGeozone, selectedKeyOperation, sheetDialog))

                // A missing stored selection or a null title shows as an empty string, but a
                // stored object of another type makes this cast throw ClassCastException.
                val selectedPerformerItem = selectedPerformer.element as ItemData?
                val selectedPerformerText = selectedPerformerItem?.title ?: ""

                bindingSheet.performerText.text = selectedPerformerText

                bindingSheet.performerButton.setOnClickListener(FilterDialogOpener(filterScreen, bindingSheet, selectedPerformer, 0))

                val selectedGeozoneItem = selectedGeozone.element as ItemData?
                val selectedGeozoneText = selectedGeozoneItem?.title ?: ""

                bindingSheet.geozoneText.text = selectedGeozoneText

                bindingSheet.geozoneButton.setOnClickListener(FilterDialogOpener(filterScreen, bindingSheet, selectedGeozone, 1))

                // Uses the same empty-string fallback as the performer and geozone texts, written
                // with nested lets.
                var selectedKeyOperationText = ""
                val selectedKeyOperationItem = selectedKeyOperation.element as ItemData?
                selectedKeyOperationItem?.let {
                    it.title?.let { text ->
                        selectedKeyOperationText = text
                    }
                }

                bindingSheet.keyOperationText.text = selectedKeyOperationText

                bindingSheet.keyOperationButton.setOnClickListener(FilterDialogOpener(filterScreen, bindingSheet, selectedKeyOperation, 2))

                // The sheet is shown only after every text and listener is set.
                sheetDialog.show()
            }
        }
    }
}
