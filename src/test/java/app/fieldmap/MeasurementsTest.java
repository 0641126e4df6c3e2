package app.fieldmap;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The length and area that updateMeasurements shows, on a sphere of radius 6371009 m. */
public class MeasurementsTest {
    private static final double R = 6371009.0;

    // One eighth of the sphere: the equator from 0 to 90 degrees east and the pole.
    private final List<LatLng> octant = Arrays.asList(new LatLng(0, 0), new LatLng(0, 90), new LatLng(90, 0));

    @Test
    public void lengthFollowsThePointsAndClosesOnlyAPolygon() {
        assertEquals(Math.PI * R, FieldMapViewModel.pathLength(octant, false), 1.0);
        assertEquals(1.5 * Math.PI * R, FieldMapViewModel.pathLength(octant, true), 1.0);
        assertEquals(0.0, FieldMapViewModel.pathLength(octant.subList(0, 1), true), 0.0);
    }

    @Test
    public void areaIsTheSphericalAreaWhicheverWayTheVerticesRun() {
        double eighth = 4 * Math.PI * R * R / 8;
        assertEquals(eighth, FieldMapViewModel.polygonArea(octant), eighth * 1e-9);
        List<LatLng> reversed = Arrays.asList(octant.get(2), octant.get(1), octant.get(0));
        assertEquals(eighth, FieldMapViewModel.polygonArea(reversed), eighth * 1e-9);
        assertEquals(0.0, FieldMapViewModel.polygonArea(octant.subList(0, 2)), 0.0);
    }
}
