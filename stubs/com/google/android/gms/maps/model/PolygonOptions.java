// Stand-in for play-services-maps' PolygonOptions (no Google Play services here): nothing is drawn,
// so only the points are kept.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    private final List<LatLng> points = new ArrayList<>();

    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) this.points.add(point);
        return this;
    }

    public PolygonOptions strokeWidth(float width) { return this; }
    public PolygonOptions strokeColor(int color) { return this; }
    public PolygonOptions fillColor(int color) { return this; }

    /** The options' own list: changing it changes the options. */
    public List<LatLng> getPoints() { return points; }
}
