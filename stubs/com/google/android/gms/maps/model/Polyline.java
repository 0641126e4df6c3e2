// Stand-in for play-services-maps' Polyline (no Google Play services here): it keeps its points and
// stays in its map's polyline list until removed; nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> onMap;
    private List<LatLng> points;

    /** Made by GoogleMap.addPolyline; onMap is that map's polyline list, which already holds it. */
    public Polyline(PolylineOptions options, List<Polyline> onMap) {
        this.onMap = onMap;
        points = new ArrayList<>(options.getPoints());
    }

    /** A copy, as the real map hands out: changing it leaves the polyline as it is. */
    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public void remove() { onMap.remove(this); }
}
