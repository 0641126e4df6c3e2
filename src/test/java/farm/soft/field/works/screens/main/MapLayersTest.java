/*
 * Checks the map layer controls of the main screen. Each checkbox stores its preference and either
 * adds or removes a tile overlay or changes marker visibility. The map-type rows set the GoogleMap
 * type and store a numeric code. Values already stored are applied when the screen opens.
 * beforeStart seeds these preferences only for storedLayersAndMapTypeApplyAtStart, picked through
 * the TestName rule.
 */
package farm.soft.field.works.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import farm.soft.field.works.MainScreenTest;
import farm.soft.field.works.R;
import farm.soft.field.works.helpers.CoroutineLauncher;
import farm.soft.field.works.helpers.MarkerTagInformation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;

public class MapLayersTest extends MainScreenTest {
    @Rule
    public TestName name = new TestName();

    @Override
    protected void beforeStart() {
        if (name.getMethodName().equals("storedLayersAndMapTypeApplyAtStart")) {
            CoroutineLauncher.appPreferences().sharedPref.edit()
                    .putBoolean("pref_show_tile_geozone", true)
                    .putBoolean("pref_show_tile_track", true)
                    .putInt("pref_user_map_type", 3).commit();
        }
    }

    @Test
    public void layerCheckboxes() throws Exception {
        awaitMain(() -> vm.workMarkers.size() == 2 && vm.technicMarkers.size() == 1 && !vm.refreshing.get());
        // The first round of clicks ticks all five boxes, writing each preference as true.
        activity.binding.geozonesCheckBox.performClick();
        activity.binding.geozoneNamesCheckBox.performClick();
        activity.binding.tracksCheckBox.performClick();
        activity.binding.offlineCheckBox.performClick();
        activity.binding.inFieldCheckBox.performClick();
        settle();
        assertTrue(vm.preferences.getBoolean("pref_show_tile_geozone"));
        assertTrue(vm.preferences.getBoolean("pref_show_tile_geozone_name"));
        assertTrue(vm.preferences.getBoolean("pref_show_tile_track"));
        assertTrue(vm.preferences.getBoolean("pref_show_technick_offline"));
        assertTrue(vm.preferences.getBoolean("pref_sho_technik_in_field"));
        assertTrue(vm.secondChecked.get() && vm.firstChecked.get() && vm.fifthChecked.get());
        // Three tile overlays, one each for geozones, geozone names and tracks.
        assertEquals(3, vm.map.getTileOverlays().size());
        assertTrue(vm.technicMarkers.get(0).isVisible());
        for (Marker marker : vm.workMarkers) {
            // With both the offline and in-field boxes ticked, the technic marker shows and a work
            // marker shows only when its typeId is 2.
            assertEquals(((MarkerTagInformation) marker.getTag()).typeId == 2, marker.isVisible());
        }

        // Clicking again unticks geozones, offline and in-field. One overlay goes, the technic
        // marker hides and every work marker shows again.
        activity.binding.geozonesCheckBox.performClick();
        activity.binding.offlineCheckBox.performClick();
        activity.binding.inFieldCheckBox.performClick();
        settle();
        assertFalse(vm.preferences.getBoolean("pref_show_tile_geozone"));
        assertEquals(2, vm.map.getTileOverlays().size());
        assertFalse(vm.technicMarkers.get(0).isVisible());
        for (Marker marker : vm.workMarkers) {
            assertTrue(marker.isVisible());
        }
    }

    @Test
    public void mapTypeRows() throws Exception {
        activity.findViewById(R.id.map_type_trail).performClick();
        settle();
        // The trail row gives satellite type, stored as 3. The map row gives normal type, stored
        // as 2.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, vm.map.getMapType());
        assertEquals(3, vm.preferences.sharedPref.getInt("pref_user_map_type", 0));
        activity.findViewById(R.id.map_type_map).performClick();
        settle();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, vm.map.getMapType());
        assertEquals(2, vm.preferences.sharedPref.getInt("pref_user_map_type", 0));
    }

    @Test
    public void storedLayersAndMapTypeApplyAtStart() throws Exception {
        // Geozones and tracks were seeded true, so their boxes start checked. Names were not
        // seeded, so that box stays clear, and the stored type 3 gives satellite with
        // landTileOverlay already on the map.
        assertTrue(activity.binding.geozonesCheckBox.isChecked());
        assertTrue(activity.binding.tracksCheckBox.isChecked());
        assertFalse(activity.binding.geozoneNamesCheckBox.isChecked());
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, vm.map.getMapType());
        assertTrue(vm.map.getTileOverlays().contains(vm.landTileOverlay));
    }
}
