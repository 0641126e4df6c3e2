/*
 * Exercises distance and area measurement on the main map and the my-location button. tap() feeds
 * points straight to the map click listener. In a measuring mode the screen draws a polyline or
 * polygon, adds vertex markers tagged with their index, and writes length and area into valueText1
 * and valueText2. undoHistory holds the measured points, a drag replaces a point there, and
 * backButton steps it back. myLocation walks through the Dexter permission activity and checks
 * that the camera moves to the last known GPS fix.
 */
package farm.soft.field.works.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.Tasks;
import com.karumi.dexter.DexterActivity;

import app.fieldmap.MapEventListener;
import farm.soft.field.works.MainScreenTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MeasureTest extends MainScreenTest {
    /**
     * A, B and C lie on one meridian 0.1° of latitude apart, about 11.12 km each, so A-B-C
     * measures 22.24 km.
     */
    private static final LatLng A = new LatLng(50.0, 30.0);
    private static final LatLng B = new LatLng(50.1, 30.0);
    private static final LatLng C = new LatLng(50.2, 30.0);

    private void awaitVehicles() throws InterruptedException {
        awaitMain(() -> vm.workMarkers.size() == 2 && vm.technicMarkers.size() == 1 && !vm.refreshing.get());
    }

    private void tap(LatLng... points) throws InterruptedException {
        // All points are delivered before one settle(), as a quick series of taps would be.
        for (LatLng point : points) {
            vm.map.getOnMapClickListener().onMapClick(point);
        }
        settle();
    }

    private Marker vertex(int index) {
        // Vertex markers carry their index as an Integer tag. Vehicle markers carry
        // MarkerTagInformation, so equals() filters them out, and get() throws if no vertex has
        // that index.
        return vm.map.getMarkers().stream().filter(m -> Integer.valueOf(index).equals(m.getTag())).findFirst().get();
    }

    @Test
    public void measureDistance() throws Exception {
        awaitVehicles();
        // A tap before a measuring mode is chosen records no point.
        tap(A);
        assertTrue(vm.undoHistory.isEmpty());
        activity.binding.measureDistanceButton.performClick();
        tap(A, B, C);
        assertEquals(Arrays.asList(A, B, C), vm.map.getPolylines().get(0).getPoints());
        assertEquals("22.24 km", activity.binding.valueText1.getText().toString());
        // Six markers: three vertices plus the three vehicle markers.
        assertEquals(6, vm.map.getMarkers().size());

        // headerIcon ends the measurement. History, polyline and vertices are cleared and the
        // reading returns to "0 km", leaving only the vehicle markers.
        activity.binding.headerIcon.performClick();
        settle();
        assertTrue(vm.undoHistory.isEmpty());
        assertTrue(vm.map.getPolylines().isEmpty());
        assertEquals(3, vm.map.getMarkers().size());
        assertEquals("0 km", activity.binding.valueText1.getText().toString());
    }

    @Test
    public void measureArea() throws Exception {
        awaitVehicles();
        activity.binding.measureAreaButton.performClick();
        // A square with 0.01° sides at the equator has sides of about 1.112 km. That gives a
        // perimeter of 4.45 km and about 1.2364 km², shown as 123.64 ha.
        tap(new LatLng(0, 0), new LatLng(0, 0.01), new LatLng(0.01, 0.01), new LatLng(0.01, 0));
        assertEquals(4, vm.map.getPolygons().get(0).getPoints().size());
        assertEquals("123.64 ha", activity.binding.valueText2.getText().toString());
        assertEquals("4.45 km", activity.binding.valueText1.getText().toString());
    }

    @Test
    public void undoRevertsDragBeforeDroppingPoints() throws Exception {
        awaitVehicles();
        activity.binding.measureDistanceButton.performClick();
        tap(A, B, C);
        Marker b = vertex(1);
        // Clicking a vertex makes it draggable, and the drag end records its new position.
        vm.map.getOnMarkerClickListener().onMarkerClick(b);
        assertTrue(b.isDraggable());
        b.setPosition(new LatLng(50.1, 30.1));
        vm.map.getOnMarkerDragListener().onMarkerDragEnd(b);
        tap(new LatLng(0, 0));
        tap(new LatLng(50.3, 30.0));
        // After the drag and the two further taps, four points are held, with the dragged position
        // in place of B at index 1.
        assertEquals(4, vm.undoHistory.size());
        assertEquals(new LatLng(50.1, 30.1), vm.undoHistory.get(1));

        // The first back restores B rather than dropping the last point, so a drag is undone
        // before any point is removed.
        activity.binding.backButton.performClick();
        settle();
        assertEquals(Arrays.asList(A, B, C, new LatLng(50.3, 30.0)), vm.undoHistory);
        // Two more backs remove the last two points, leaving A-B at 11.12 km. Two after that empty
        // the history, leaving only the vehicle markers.
        activity.binding.backButton.performClick();
        activity.binding.backButton.performClick();
        settle();
        assertEquals(Arrays.asList(A, B), vm.undoHistory);
        assertEquals("11.12 km", activity.binding.valueText1.getText().toString());
        activity.binding.backButton.performClick();
        activity.binding.backButton.performClick();
        settle();
        assertTrue(vm.undoHistory.isEmpty());
        assertEquals(3, vm.map.getMarkers().size());
    }

    @Test
    public void myLocation() throws Exception {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled on the shadow LocationManager, with a last known fix at 49.5, 31.25 for
        // the screen to read.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(49.5);
        location.setLongitude(31.25);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        activity.binding.filterButton.performClick();
        // Dexter asks in its own activity; the user allows both permissions there.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        // The permissions are granted on the application shadow before the result reaches Dexter,
        // so later permission checks by the screen pass too.
        shadowOf(activity.getApplication()).grantPermissions(asked);
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The camera centres on the fix at zoom 16.
        awaitMain(() -> new LatLng(49.5, 31.25).equals(vm.map.getCameraPosition().target));
        assertEquals(16f, vm.map.getCameraPosition().zoom, 0f);
        // a failed location request leaves the camera where it is
        new MapEventListener(vm).onComplete(Tasks.forException(new SecurityException("location is off")));
        assertEquals(new LatLng(49.5, 31.25), vm.map.getCameraPosition().target);
    }
}
