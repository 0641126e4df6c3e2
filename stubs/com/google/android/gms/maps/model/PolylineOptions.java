// Stand-in for play-services-maps' PolylineOptions (no Google Play services here): nothing is
// drawn, so only the points are kept.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();

    public PolylineOptions width(float width) { return this; }
    public PolylineOptions color(int color) { return this; }

    /** The options' own list: changing it changes the options. */
    public List<LatLng> getPoints() { return points; }
}
