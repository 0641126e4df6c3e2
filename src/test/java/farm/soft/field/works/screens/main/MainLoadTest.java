/*
 * Drives the main screen under Robolectric and checks what it loads: markers, lists and user data
 * at start, the auto-refresh timer, marker visibility from stored preferences, and reloads of all
 * vehicles or of one. Nearly every test first waits in awaitVehicles until the sample data has
 * produced two work markers and one technic marker and no refresh is running, because the later
 * assertions read those lists. beforeStart seeds visibility preferences for one test only, picked
 * through the TestName rule. One test starts a second StandInServer with altered sample data and
 * logs in to it, so a reload brings changed online states and icons.
 */
package farm.soft.field.works.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;

import app.geozone.ui.AutoUpdateDialog;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import farm.soft.field.works.MainScreenTest;
import farm.soft.field.works.R;
import farm.soft.field.works.helpers.CoroutineLauncher;
import farm.soft.field.works.helpers.MarkerTagInformation;
import farm.soft.field.works.helpers.api.ApiCore;
import farm.soft.field.works.helpers.api.authorization.AuthHelper;
import farm.soft.field.works.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.annotation.GraphicsMode;

public class MainLoadTest extends MainScreenTest {
    @Rule
    public TestName name = new TestName();

    @Override
    protected void beforeStart() {
        // The TestName rule gives the running method's name, so only this test gets both flags.
        // The others keep the defaults, under which startLoadsMapData finds the technic marker
        // hidden. commit() writes synchronously, so the values are stored before the screen reads
        // them.
        if (name.getMethodName().equals("markersFollowVisibilityPreferences")) {
            CoroutineLauncher.appPreferences().sharedPref.edit()
                    .putBoolean("pref_sho_technik_in_field", true)
                    .putBoolean("pref_show_technick_offline", true).commit();
        }
    }

    private void awaitVehicles() throws InterruptedException {
        // These are the counts the default sample data produces. Waiting for refreshing to be
        // false as well means no load is still changing the marker lists when the assertions run.
        awaitMain(() -> vm.workMarkers.size() == 2 && vm.technicMarkers.size() == 1 && !vm.refreshing.get());
    }

    /**
     * Vehicle markers carry a MarkerTagInformation tag. Any other tag, such as the Integer index
     * on measurement vertices, makes this cast throw ClassCastException.
     */
    private static long idOf(Marker marker) {
        return ((MarkerTagInformation) marker.getTag()).vehicleId;
    }

    @Test
    public void startLoadsMapData() throws Exception {
        awaitVehicles();
        // Organisation data and user info are awaited on their own, apart from the vehicle lists.
        awaitMain(() -> vm.organizationData.get() != null && vm.userInfo.get() != null);
        assertEquals(3, vm.technologyOperations.size());
        assertEquals(4, vm.geozoneItems.size());
        assertEquals(3, vm.vehicleGpsList.size());
        // Under the default preferences the single technic marker is vehicle 101 and is hidden,
        // while both work markers show.
        assertEquals(101L, idOf(vm.technicMarkers.get(0)));
        assertFalse(vm.technicMarkers.get(0).isVisible());
        for (Marker marker : vm.workMarkers) {
            assertTrue(marker.isVisible());
            // the state of the vehicle's latest online track (type 2 for both in the sample data)
            assertEquals(Integer.valueOf(2), ((MarkerTagInformation) marker.getTag()).typeId);
        }
        assertTrue(vm.vehicleHistory.isEmpty());
        // Three map markers in total: the two work markers plus the technic one, so nothing else
        // is drawn at start.
        assertEquals(3, vm.map.getMarkers().size());
    }

    @Test
    public void autoRefreshRunsAtChosenInterval() throws Exception {
        awaitVehicles();
        // firstPanel opens the auto-update dialog. executePendingTransactions runs its fragment
        // transaction now, so the lookup by the SETTINGS_PERIOD_DIALOG tag finds it.
        activity.binding.contentBinding.firstPanel.performClick();
        settle();
        activity.getSupportFragmentManager().executePendingTransactions();
        AutoUpdateDialog dialog = (AutoUpdateDialog) activity.getSupportFragmentManager().findFragmentByTag("SETTINGS_PERIOD_DIALOG");
        dialog.binding.optionFive.performClick();
        settle();
        // Picking option five stores 5 in pref_auto_update_interval, labels it "5 min" and
        // schedules nextUpdateMillis in the future.
        assertEquals(5, vm.preferences.sharedPref.getInt("pref_auto_update_interval", 0));
        assertEquals("5 min", vm.autoUpdateText.get());
        assertTrue(vm.nextUpdateMillis > System.currentTimeMillis());
        assertNull(vm.offlineMessage.get());
        // Moving the main looper clock forward five minutes lets the scheduled refresh run.
        // offlineMessage was null just before, so its appearance shows the refresh came at the
        // chosen interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        awaitMain(() -> vm.offlineMessage.get() != null);
        assertTrue(vm.offlineMessage.get(), vm.offlineMessage.get().startsWith("Was offline < min"));
    }

    // Rules the vehicle markers rest on.

    @Test
    public void markersFollowVisibilityPreferences() throws Exception {
        awaitVehicles();
        // With pref_show_technick_offline seeded, the technic marker is visible here, though it is
        // hidden in startLoadsMapData.
        assertTrue(vm.technicMarkers.get(0).isVisible());
        // technics in field only: a vehicle shows when its track type is 2 or 4
        for (Marker marker : vm.workMarkers) {
            Integer type = ((MarkerTagInformation) marker.getTag()).typeId;
            // Each work marker's visibility must equal whether its typeId is 2 or 4.
            assertEquals(type == 2 || type == 4, marker.isVisible());
        }
    }

    @Test
    public void incrementalLoadMovesMarkers() throws Exception {
        awaitVehicles();
        // Each position is saved and the marker then moved to (0, 0). The final check proves the
        // reload put every marker back on a loaded position.
        List<LatLng> before = new ArrayList<>();
        for (Marker marker : vm.map.getMarkers()) {
            before.add(marker.getPosition());
            marker.setPosition(new LatLng(0, 0));
        }
        boolean[] done = new boolean[1];
        // The callback sets done[0]. Waiting on it and on refreshing makes the assertions run only
        // after this load has ended.
        vm.loadVehicles(0L, true, () -> done[0] = true);
        awaitMain(() -> done[0] && !vm.refreshing.get());
        settle();
        // Unchanged counts of 3, 2 and 1 show that the reload did not add duplicate markers.
        assertEquals(3, vm.map.getMarkers().size());
        assertEquals(2, vm.workMarkers.size());
        assertEquals(1, vm.technicMarkers.size());
        for (Marker marker : vm.map.getMarkers()) {
            assertTrue(before.contains(marker.getPosition()));
        }
    }

    private Marker markerOf(long vehicleId) {
        // get() throws NoSuchElementException when no marker has this vehicle id.
        return vm.map.getMarkers().stream().filter(m -> idOf(m) == vehicleId).findFirst().get();
    }

    /**
     * Samples pixel (12, 12) of the icon bitmap. Comparing it with the same pixel of a decoded
     * drawable tells which drawable the icon came from; the NATIVE graphics mode on the test gives
     * bitmaps real pixels.
     */
    private int centreColour(Marker marker) {
        assertNotNull(marker.getIcon());
        return marker.getIcon().getBitmap().getPixel(12, 12);
    }

    private int centreColour(int drawable) {
        return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(12, 12);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void vehiclesGoingOfflineOrBackOnlineTakeTheirIcon() throws Exception {
        awaitVehicles();
        // the tractor has gone offline and the combine is back online, with no track since
        StandInServer later = new StandInServer(0, sampleDataWith(
                "\"online\": true, \"lastPoint\": {\"lat\": 50.4521", "\"online\": false, \"lastPoint\": {\"lat\": 50.4521",
                "\"online\": false, \"lastPoint\": {\"lat\": 50.4312, \"lng\": 30.5118, \"t\": -86400}",
                "\"online\": true, \"lastPoint\": {\"lat\": 50.4312, \"lng\": 30.5118, \"t\": -60}"));
        later.start();
        try {
            // Sets fieldworks.api.url to the second server and logs in there, saving the new
            // tokens before the next load.
            System.setProperty("fieldworks.api.url", later.baseUrl());
            new AuthHelper().saveTokens(ApiCore.INSTANCE.getService().login("agronomist@example.com", "field-works-1").execute().body());
            boolean[] done = new boolean[1];
            vm.loadVehicles(0L, true, () -> done[0] = true);
            awaitMain(() -> done[0] && !vm.refreshing.get() && vm.vehicleHistory.isEmpty());
            settle();
        } finally {
            // Stopping in finally shuts the second server down even when the wait fails.
            later.stop();
        }
        // Vehicle 100 is now a hidden technic marker with the tractor_24_off icon. Vehicle 101 has
        // moved from technicMarkers to workMarkers, is shown and has the tractor_24 icon.
        Marker tractor = markerOf(100);
        assertTrue(vm.technicMarkers.contains(tractor));
        assertFalse(tractor.isVisible());
        assertEquals(centreColour(R.drawable.tractor_24_off), centreColour(tractor));
        Marker combine = markerOf(101);
        assertTrue(vm.workMarkers.contains(combine));
        assertFalse(vm.technicMarkers.contains(combine));
        assertTrue(combine.isVisible());
        assertEquals(centreColour(R.drawable.tractor_24), centreColour(combine));
    }

    @Test
    public void vehicleIdLimitsLoad() throws Exception {
        awaitVehicles();
        // Passing one id narrows the load: one GPS entry, one work marker for vehicle 102 and no
        // technic markers.
        vm.loadVehicles(102L);
        awaitMain(() -> vm.vehicleGpsList.size() == 1 && vm.workMarkers.size() == 1 && !vm.refreshing.get());
        assertEquals(102L, idOf(vm.workMarkers.get(0)));
        assertTrue(vm.technicMarkers.isEmpty());
    }
}
