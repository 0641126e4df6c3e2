// Stand-in for play-services-maps' Polygon (no Google Play services here): it keeps its points and
// stays in its map's polygon list until removed; nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<Polygon> onMap;
    private List<LatLng> points;

    /** Made by GoogleMap.addPolygon; onMap is that map's polygon list, which already holds it. */
    public Polygon(PolygonOptions options, List<Polygon> onMap) {
        this.onMap = onMap;
        points = new ArrayList<>(options.getPoints());
    }

    /** A copy, as the real map hands out: changing it leaves the polygon as it is. */
    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public void remove() { onMap.remove(this); }
}
