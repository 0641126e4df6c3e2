/*
 * Tests the search panel and the vehicle details sheet. openSearch opens the panel, picks a tab (0
 * lists geozones, 1 vehicles) and types a query. row() forces layout, so Robolectric has view
 * holders to click. marker() waits until a vehicle's marker exists, and clicking it fills the
 * sheet through the view model's info and track loads. dataFile gives one test altered sample
 * data. The other tests cover the filter sheet, the coordinate format and the day, month and year
 * pickers.
 */
package farm.soft.field.works.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BaseLastPointBinding;
import app.binding.BaseSearchBinding;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import farm.soft.field.works.MainScreenTest;
import farm.soft.field.works.R;
import farm.soft.field.works.helpers.MarkerTagInformation;
import farm.soft.field.works.screens.works.adapter.SearchTechnicAdapter;
import filter.ItemData;
import statistics.StatisticAdapter;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchAndDetailsTest extends MainScreenTest {
    @Rule
    public TestName name = new TestName();

    @Override
    protected Path dataFile() throws IOException {
        // the combine's last point has no time, the truck's no latitude
        return name.getMethodName().equals("lastPointWithoutTimeOrLatitudeStillOpensDetails")
                ? sampleDataWith("\"lng\": 30.5118, \"t\": -86400", "\"lng\": 30.5118", "\"lat\": 50.4588, ", "")
                : super.dataFile();
    }

    private BaseSearchBinding search() {
        return activity.binding.toolbarBinding;
    }

    private BaseLastPointBinding sheet() {
        // bottomSheetBinding is reached through the implementation class the cast names, not
        // through the declared binding type.
        return ((app.binding.MainActivityBindingImpl) activity.binding).bottomSheetBinding;
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 1000 by 4000 px so that its rows are bound.
        // For an unbound position findViewHolderForAdapterPosition returns null, and reading
        // itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void openSearch(int tab, String text) throws Exception {
        activity.binding.titleText.performClick();
        assertTrue(vm.isFilterVisible.get());
        search().tabs.getTabAt(tab).select();
        search().searchEdit.setText(text);
        settle();
    }

    private Marker marker(long vehicleId) throws Exception {
        Marker[] found = new Marker[1];
        awaitMain(() -> {
            for (Marker m : vm.map.getMarkers()) {
                // The instanceof check skips markers tagged otherwise. If several markers match,
                // the last one wins, and polling continues until one exists.
                if (m.getTag() instanceof MarkerTagInformation && Long.valueOf(vehicleId).equals(((MarkerTagInformation) m.getTag()).vehicleId)) {
                    found[0] = m;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void pickedVehicleMovesCameraAndOpensDetails() throws Exception {
        awaitMain(() -> !vm.technicItems.isEmpty() && !vm.vehicleGpsList.isEmpty());
        openSearch(1, "tractor");
        assertTrue(vm.isVehicleSearchMode.get());
        assertEquals(activity.getString(R.string.tab_vehicles), search().tabs.getTabAt(1).getText().toString());
        RecyclerView results = search().resultsList;
        assertEquals(1, results.getAdapter().getItemCount());
        // The single "tractor" result closes the panel, centres the camera on its last point and
        // opens the sheet for vehicle 100.
        row(results, 0).performClick();
        settle();
        assertFalse(vm.isFilterVisible.get());
        assertEquals(new LatLng(50.4521, 30.5205), vm.map.getCameraPosition().target);
        assertEquals(100L, (long) vm.lastPointInfo.get().vehicleId);
        assertEquals("Tractor T-150", sheet().headerTextView.getText().toString());
        // Info and track load separately, so the sheet texts are read only after both flags clear.
        awaitMain(() -> !vm.isInfoLoading.get() && !vm.isTrackLoading.get());
        settle();
        assertEquals(activity.getString(R.string.work), sheet().primaryTextView.getText().toString());
        assertEquals("10 " + activity.getString(R.string.speed_value), sheet().secondaryTextView.getText().toString());
        assertEquals("Field N-101", sheet().extraTextView.getText().toString());
        assertEquals(Integer.valueOf(2), vm.statusCode.get());
        RecyclerView statistics = sheet().getRoot().findViewById(R.id.work_statistics_list);
        StatisticAdapter day = (StatisticAdapter) statistics.getAdapter();
        assertTrue(day.getItemCount() > 0);
        // Clicking the first statistics row marks that day's item as open.
        row(statistics, 0).performClick();
        assertTrue(day.items.get(0).isStatisticOpen());
    }

    @Test
    public void lastPointWithoutTimeOrLatitudeStillOpensDetails() throws Exception {
        awaitMain(() -> !vm.technicItems.isEmpty() && vm.vehicleGpsList.size() == 3);
        openSearch(1, "combine");
        row(search().resultsList, 0).performClick();
        settle();
        assertTrue(sheet().headerTextView.isShown());
        assertEquals("Combine CX-8", sheet().headerTextView.getText().toString());
        // With no time, the date text is empty but the coordinates still show; for the truck with
        // no latitude it is the other way round.
        assertEquals("", sheet().dateTextView.getText().toString());
        assertTrue(sheet().coordinatesTextView.getText().toString().startsWith("50° 25'"));
        openSearch(1, "truck");
        row(search().resultsList, 0).performClick();
        settle();
        assertTrue(sheet().headerTextView.isShown());
        assertEquals("Truck KrAZ", sheet().headerTextView.getText().toString());
        assertEquals("", sheet().coordinatesTextView.getText().toString());
        assertFalse(sheet().dateTextView.getText().toString().isEmpty());
    }

    @Test
    public void failedTrackRequestEndsTrackLoading() throws Exception {
        Marker tractor = marker(100);
        // the server no longer knows the session, so the track request is refused
        vm.preferences.putString("pref_access_token", "ended-session");
        vm.map.getOnMarkerClickListener().onMarkerClick(tractor);
        awaitMain(() -> !vm.isTrackLoading.get());
        settle();
        assertTrue(sheet().headerTextView.isShown());
        assertFalse(sheet().progressIndicator.isShown());
    }

    @Test
    public void pickedGeozoneDrawsPolygonOrSaysNoData() throws Exception {
        awaitMain(() -> vm.geozoneItems.size() == 4);
        // "n-102" finds one geozone, and picking it draws a four-point polygon and closes the
        // panel. Picking the "e-301" result instead shows the no-data toast and leaves the panel
        // open until clearButton closes it.
        openSearch(0, "n-102");
        RecyclerView geozones = search().historyList;
        assertEquals(1, geozones.getAdapter().getItemCount());
        row(geozones, 0).performClick();
        assertNotNull(vm.polygon);
        assertEquals(4, vm.polygon.getPoints().size());
        assertFalse(vm.isFilterVisible.get());
        openSearch(0, "e-301");
        row(geozones, 0).performClick();
        assertEquals(activity.getString(R.string.we_have_no_data), ShadowToast.getTextOfLatestToast());
        assertTrue(vm.isFilterVisible.get());
        search().clearButton.performClick();
        assertFalse(vm.isFilterVisible.get());
    }

    /** Filter rows in the order of the stored filter type 0 (all) to 4. */
    private static final int[] FILTER_ROWS = {R.id.select_date_day, R.id.select_date_default,
            R.id.select_date_driving, R.id.select_date_parking, R.id.select_date_field_parking};

    @Test
    public void technicsFilterNarrowsSearchToChosenType() throws Exception {
        // The first technic item with a positive count is taken, and that count serves as the
        // filter type and as the index into FILTER_ROWS, so it must lie between 0 and 4.
        awaitMain(() -> vm.technicItems.stream().anyMatch(i -> i.count != null && i.count > 0));
        ItemData typed = vm.technicItems.stream().filter(i -> i.count != null && i.count > 0).findFirst().get();
        int type = typed.count;
        openSearch(1, "");
        int all = search().resultsList.getAdapter().getItemCount();
        // The search back button opens the filter sheet as a dialog.
        search().backButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(FILTER_ROWS[type]).performClick();
        settle();
        assertEquals(Integer.valueOf(type), vm.filterTypeId.getValue());
        SearchTechnicAdapter narrowed = (SearchTechnicAdapter) search().resultsList.getAdapter();
        assertTrue(narrowed.items.contains(typed));
        // The narrowed list holds the chosen item, is shorter than the full list, and every entry
        // has the chosen type.
        assertTrue(narrowed.items.size() < all);
        for (ItemData item : narrowed.items) {
            assertEquals(Integer.valueOf(type), item.count);
        }
        // Row 0 means all types: it restores the full count and checks the technics_switch_all
        // switch.
        sheet.findViewById(FILTER_ROWS[0]).performClick();
        assertEquals(all, search().resultsList.getAdapter().getItemCount());
        assertTrue(((Switch) sheet.findViewById(R.id.technics_switch_all)).isChecked());
    }

    @Test
    public void coordinatesFollowFormatPreference() throws Exception {
        Marker tractor = marker(100);
        vm.map.getOnMarkerClickListener().onMarkerClick(tractor);
        settle();
        // The default format is degrees, minutes and seconds: 50.4521° gives 27.126', so 50° 27'
        // 7.56", and 30.5205° gives 31.23', so 30° 31' 13.8". firstRadio switches to decimal
        // degrees.
        assertEquals("50° 27' 7.56 / 30° 31' 13.8", sheet().coordinatesTextView.getText().toString());
        activity.binding.contentBinding.firstRadio.performClick();
        vm.map.getOnMarkerClickListener().onMarkerClick(tractor);
        settle();
        assertEquals("50.4521, 30.5205", sheet().coordinatesTextView.getText().toString());
    }

    @Test
    public void noPlannedWorkShowsOnlyForAVehicleWithoutWorkThatDay() throws Exception {
        View noPlannedWork = ((app.binding.LastPointBinding) sheet()).mEmptyTaskItem.getRoot();
        vm.map.getOnMarkerClickListener().onMarkerClick(marker(100));
        awaitMain(() -> !vm.isInfoLoading.get());
        assertFalse(noPlannedWork.isShown());
        // Vehicle 100 has work that day, so the empty-task item stays hidden and a statistics row
        // shows.
        assertTrue(row(sheet().getRoot().findViewById(R.id.work_statistics_list), 0).isShown());
        // vehicle 101 worked only yesterday
        vm.map.getOnMarkerClickListener().onMarkerClick(marker(101));
        awaitMain(() -> !vm.isInfoLoading.get());
        assertTrue(noPlannedWork.isShown());
    }

    @Test
    public void dayPickerSelectsDay() throws Exception {
        vm.map.getOnMarkerClickListener().onMarkerClick(marker(100));
        settle();
        String today = sheet().captionTextView.getText().toString();
        long start = vm.selectedDay.start;
        sheet().actionImage.performClick();
        settle();
        // actionImage steps back one day, lowering selectedDay.start by 86400. extraActionImage
        // steps forward, bringing back today's caption.
        assertEquals(start - 86400, (long) vm.selectedDay.start);
        assertNotEquals(today, sheet().captionTextView.getText().toString());
        sheet().extraActionImage.performClick();
        settle();
        assertEquals(today, sheet().captionTextView.getText().toString());
        RecyclerView days = sheet().getRoot().findViewById(R.id.day_picker_list);
        // The day list has one row per day of the calendar's current month. Row 0 is day 1, and it
        // is stored in preferences.
        assertEquals(vm.calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH), days.getAdapter().getItemCount());
        row(days, 0).performClick();
        settle();
        assertEquals(1, vm.selectedDay.day);
        assertEquals(1, vm.preferences.getSelectedDay());
    }

    @Test
    public void monthYearSheetStoresPickedPeriod() throws Exception {
        vm.map.getOnMarkerClickListener().onMarkerClick(marker(100));
        settle();
        int month = vm.preferences.getSelectedMonth();
        int year = vm.preferences.getSelectedYear();
        sheet().actionLayout.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Each button steps its picker once. Save stores the picked period and dismisses the
        // dialog.
        picker.findViewById(R.id.year_decrease).performClick();
        picker.findViewById(R.id.month_decrease).performClick();
        assertEquals(year - 1, ((NumberPicker) picker.findViewById(R.id.year_picker)).getValue());
        picker.findViewById(R.id.picker_save).performClick();
        settle();
        // The expected month is one lower but not below 0, so a January start stays at 0.
        assertEquals(Math.max(month - 1, 0), vm.preferences.getSelectedMonth());
        assertEquals(year - 1, vm.preferences.getSelectedYear());
        assertFalse(picker.isShowing());
    }
}
