/*
 * Drives the works filter sheet through Robolectric: it opens the sheet by clicking the list's
 * container and sets the period through DatePickerDialog. Geozone, key operation and performer are
 * set through the searchable FilterFragment picker, and then the sheet is applied. Each test
 * checks what apply leaves in vm.preferences, the chips in the list's chip group and the names
 * listedNames reads back. It also checks that chip close icons, the clear buttons and the vehicle
 * search's icon undo these filters. The sheet field holds the dialog found by openSheet, so label,
 * tap, pickDate and pick all need openSheet to run first.
 */
package farm.soft.field.works.screens.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;


import com.google.android.material.chip.Chip;

import farm.soft.field.works.R;
import filter.FilterFragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FilterSheetTest extends WorksScreenTest {
    private Dialog sheet;

    private void openSheet() throws Exception {
        // listedNames opens the Works panel and waits for the documents, so the container click
        // lands on a loaded list.
        listedNames();
        activity.binding.listBinding.container.performClick();
        settle();
        // Right after the click, the most recently shown dialog is taken to be the filter sheet.
        sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
    }

    private TextView label(int id) {
        return sheet.findViewById(id);
    }

    private void tap(int id) throws Exception {
        sheet.findViewById(id).performClick();
        settle();
    }

    private void pickDate(int button, Calendar day) throws Exception {
        tap(button);
        // The date button must have shown a DatePickerDialog; anything else on top fails the cast
        // with ClassCastException.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // updateDate only moves the picker; the date reaches the sheet when the positive button is
        // clicked.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Opens a picker of the sheet and taps the item with this title. */
    private void pick(int button, String title) throws Exception {
        tap(button);
        // Null here, when the button opened no picker, fails on the next line with
        // NullPointerException.
        FilterFragment picker = (FilterFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("FILTER_ITEM_WITH_SEARCH_DIALOG");
        for (View row : rows(picker.getBinding().recyclerView)) {
            if (title.equals(text(row, R.id.titleText))) {
                // After the item is chosen, the close button dismisses the picker, and the
                // fragment must then be gone from the manager.
                row.findViewById(R.id.itemRow).performClick();
                settle();
                picker.getBinding().closeButton.performClick();
                settle();
                assertNull(activity.getSupportFragmentManager().findFragmentByTag("FILTER_ITEM_WITH_SEARCH_DIALOG"));
                return;
            }
        }
        // Reached only when no laid-out row of the picker has this title.
        throw new AssertionError("no item " + title);
    }

    @Test
    public void storedPeriodGoesIntoTheRequest() throws Exception {
        openSheet();
        // Both days come from the device clock, so the expected texts and timestamps move with the
        // day the test runs.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar today = Calendar.getInstance();
        pickDate(R.id.periodStartButton, yesterday);
        pickDate(R.id.periodEndButton, today);
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        assertEquals(format.format(yesterday.getTime()), label(R.id.periodStartText).getText().toString());
        tap(R.id.applyButton);

        assertFalse(sheet.isShowing());
        // The stored start is the first second of the picked day, in seconds since the epoch.
        // Calendar.set leaves the milliseconds as they were, but a value such as 00:00:00.437
        // still divides by 1000 to the same second.
        yesterday.set(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        assertEquals(yesterday.getTimeInMillis() / 1000, vm.preferences.getLong("pref_period_work_start"));
        // The end is stored as 23:59:59 of its day, so the period covers both whole days.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        assertEquals(today.getTimeInMillis() / 1000, vm.preferences.getLong("pref_period_work_end"));
        // The period chip is the first in the group and joins the two dd.MM.yyyy dates with " - ".
        assertEquals(format.format(yesterday.getTime()) + " - " + format.format(today.getTime()),
                ((Chip) activity.binding.listBinding.chipGroup.getChildAt(0)).getText().toString());
        // the two-day-old harvest and tomorrow's sowing fall outside the period
        assertEquals(Arrays.asList("# Without branch", "Sowing", "# North", "Ploughing"), listedNames());
    }

    @Test
    public void performerPickerFiltersTheListAndItsChipClearsIt() throws Exception {
        openSheet();
        pick(R.id.performerButton, "Ivan Melnyk");
        assertEquals("Ivan Melnyk", label(R.id.performerText).getText().toString());
        tap(R.id.applyButton);

        assertEquals(2L, (long) vm.preferences.getObject("pref_filter_item_performer").itemId);
        assertEquals(Arrays.asList("# Without branch", "Sowing", "# South", "Harvesting"), listedNames());
        Chip chip = (Chip) activity.binding.listBinding.chipGroup.getChildAt(0);
        assertEquals("Ivan Melnyk", chip.getText().toString());
        // The assertions right after this run without any settle, so the close icon must clear the
        // stored performer and remove the chip at once.
        chip.performCloseIconClick();
        assertNull(vm.preferences.getObject("pref_filter_item_performer"));
        assertEquals(0, activity.binding.listBinding.chipGroup.getChildCount());
        assertEquals(7, listedNames().size());
    }

    @Test
    public void clearButtonsAndClearAllEmptyTheSheet() throws Exception {
        openSheet();
        pick(R.id.geozoneButton, "Field N-101");
        pick(R.id.keyOperationButton, "Sowing");
        pick(R.id.performerButton, "Petro Bondar");
        assertEquals("Field N-101", label(R.id.geozoneText).getText().toString());
        assertEquals("Sowing", label(R.id.keyOperationText).getText().toString());
        tap(R.id.clearGeozoneButton);
        assertEquals("", label(R.id.geozoneText).getText().toString());
        tap(R.id.clearAllButton);
        assertEquals("", label(R.id.keyOperationText).getText().toString());
        assertEquals("", label(R.id.performerText).getText().toString());
        // After clear all, the start text shows the date three days back rather than nothing, so
        // clearing resets the period instead of emptying it.
        Calendar threeDaysAgo = Calendar.getInstance();
        threeDaysAgo.add(Calendar.DAY_OF_MONTH, -3);
        assertEquals(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(threeDaysAgo.getTime()),
                label(R.id.periodStartText).getText().toString());
        tap(R.id.applyButton);
        assertNull(vm.preferences.getObject("pref_filter_item_keyoperation"));
        assertNull(vm.preferences.getObject("pref_filter_item_geozone"));
        assertNull(vm.preferences.getObject("pref_filter_item_performer"));
    }

    /** Applies the sheet with one picker's item and returns the chip it shows. */
    private Chip applyPicked(int button, String title) throws Exception {
        openSheet();
        pick(button, title);
        tap(R.id.applyButton);
        for (int i = 0; i < activity.binding.listBinding.chipGroup.getChildCount(); i++) {
            Chip chip = (Chip) activity.binding.listBinding.chipGroup.getChildAt(i);
            // Only a chip with this text that is on screen counts, so a hidden chip with the same
            // text is passed over.
            if (title.equals(chip.getText().toString()) && chip.isShown()) {
                return chip;
            }
        }
        throw new AssertionError("no chip " + title);
    }

    @Test
    public void fieldKeyOperationAndPickedVehicleNarrowTheListUntilCleared() throws Exception {
        // all holds the unfiltered names, so each cleared filter must bring back exactly the same
        // list.
        List<String> all = listedNames();
        Chip field = applyPicked(R.id.geozoneButton, "Field N-101");
        assertEquals(Arrays.asList("# North", "Ploughing"), listedNames());
        field.performCloseIconClick();
        assertEquals(all, listedNames());
        Chip operation = applyPicked(R.id.keyOperationButton, "Sowing");
        assertEquals(Arrays.asList("# Without branch", "Sowing", "# North", "Sowing"), listedNames());
        operation.performCloseIconClick();
        assertEquals(all, listedNames());

        activity.binding.listBinding.searchEdit.requestFocus();
        // Typing hides the documents and shows suggestions in itemsList; the first suggestion is
        // clicked. The assertions then expect the search text to read Combine CX-8 and the list to
        // narrow to its document.
        activity.binding.listBinding.searchEdit.setText("Combine");
        settle();
        assertFalse(documents().isShown());
        View combine = rows(activity.binding.listBinding.itemsList).get(0);
        assertTrue(combine.isShown());
        combine.performClick();
        settle();
        assertFalse(activity.binding.listBinding.itemsList.isShown());
        assertEquals("Combine CX-8", activity.binding.listBinding.searchEdit.getText().toString());
        assertEquals(Arrays.asList("# South", "Harvesting"), listedNames());
        // The search's icon must clear the stored vehicle, the typed text and the narrowing in one
        // step.
        activity.binding.listBinding.iconView.performClick();
        settle();
        assertNull(vm.preferences.getObject("pref_filter_item_vehicle"));
        assertEquals("", activity.binding.listBinding.searchEdit.getText().toString());
        assertEquals(all, listedNames());
    }
}
