/*
 * Checks, through Robolectric, what clicking the Ploughing row of the works list opens. The
 * details sheet takes the place of the hint line and shows the document's name and area. The
 * timeline view gets two tracks, a track tile overlay is set and the route preview shows, and the
 * sheet starts collapsed. The test then expands and hides the sheet through its
 * BottomSheetBehavior, idling the main looper after each change. Hiding must bring the hint line
 * back and take that same overlay off the map. beforeStart stores pref_show_tile_track as true in
 * the app preferences.
 */
package farm.soft.field.works.screens.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import farm.soft.field.works.ui.FieldWorkTimeLineView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;

public class DocumentDetailsTest extends WorksScreenTest {
    @Override
    protected void beforeStart() {
        farm.soft.field.works.helpers.CoroutineLauncher.appPreferences().putBoolean("pref_show_tile_track", true);
    }

    @Test
    public void tappingADocumentOpensItsDetailsTracksAndStatistics() throws Exception {
        row("Ploughing").performClick();
        // The wait ends only when the view model's loading indicator is off and the list has an
        // adapter, so the sheet assertions below see the loaded details.
        awaitMain(() -> !vm.isLoadingIndicator.get() && activity.binding.recyclerView.getAdapter() != null);

        // the details sheet shows, over the hint line
        assertTrue(activity.binding.infoPanel.isShown());
        assertFalse(activity.binding.valueText16.isShown());
        assertTrue(activity.binding.valueText15.isShown());
        assertEquals("Ploughing", activity.binding.valueText15.getText().toString());
        assertTrue(activity.binding.valueText6.isShown());
        assertEquals("16.5 ha", activity.binding.valueText6.getText().toString());
        // tracks is a private field of FieldWorkTimeLineView, so it is read by reflection;
        // renaming that field makes this test fail with NoSuchFieldException.
        Field tracks = FieldWorkTimeLineView.class.getDeclaredField("tracks");
        tracks.setAccessible(true);
        assertEquals(2, ((List<?>) tracks.get(activity.binding.timeLineView)).size());
        assertNotNull(vm.trackTileOverlay);
        assertTrue(vm.isRoutePreviewVisible.get());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.getDetailSheetBehavior().getState());
        assertTrue(activity.binding.recyclerView.getAdapter().getItemCount() > 0);

        BottomSheetBehavior<View> sheet = activity.getDetailSheetBehavior();
        sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        // idleFor moves the paused Robolectric main looper two seconds ahead and runs the work
        // posted for it, so the sheet's state change has settled before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        // The overlay is kept before hiding, so the last assertion looks for this very object
        // among the map's overlays, even if the field changes meanwhile.
        TileOverlay track = vm.trackTileOverlay;
        sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.binding.infoPanel.isShown());
        assertTrue(activity.binding.valueText16.isShown());
        assertFalse(vm.map.getTileOverlays().contains(track));
    }
}
