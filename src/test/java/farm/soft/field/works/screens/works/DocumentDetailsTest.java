package farm.soft.field.works.screens.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import farm.soft.field.works.ui.FieldWorkTimeLineView;

import java.lang.reflect.Field;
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
        awaitMain(() -> !vm.isLoadingIndicator.get() && activity.binding.recyclerView.getAdapter() != null);

        assertEquals("Ploughing", activity.binding.valueText16.getText().toString());
        assertEquals("16.5 ha", activity.binding.valueText6.getText().toString());
        Field tracks = FieldWorkTimeLineView.class.getDeclaredField("tracks");
        tracks.setAccessible(true);
        assertEquals(2, ((List<?>) tracks.get(activity.binding.timeLineView)).size());
        assertNotNull(vm.trackTileOverlay);
        assertTrue(vm.isRoutePreviewVisible.get());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.getDetailSheetBehavior().getState());
        assertTrue(activity.binding.recyclerView.getAdapter().getItemCount() > 0);
    }
}
