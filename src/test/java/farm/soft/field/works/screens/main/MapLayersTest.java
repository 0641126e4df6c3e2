package farm.soft.field.works.screens.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import farm.soft.field.works.MainScreenTest;

import org.junit.Test;

public class MapLayersTest extends MainScreenTest {
    @Test
    public void startLoadsVehicleMarkers() throws Exception {
        awaitMain(() -> !vm.technicMarkers.isEmpty() || !vm.workMarkers.isEmpty());
        assertNotNull(vm.map);
        assertFalse(vm.preferences.getBoolean("pref_show_tile_geozone"));
        activity.binding.checkBoxSecond.performClick();
        settle();
        assertTrue(vm.preferences.getBoolean("pref_show_tile_geozone"));
        assertNotNull(vm.landTileOverlay);
    }
}
