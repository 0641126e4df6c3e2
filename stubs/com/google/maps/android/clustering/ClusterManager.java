// Stand-in for android-maps-utils' ClusterManager (no Google Play services here): it keeps its
// items, and cluster() puts one marker per item on the map (items are never grouped into one
// cluster marker); nothing is drawn.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.algo.Algorithm;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener {
    private final GoogleMap map;
    private final Set<T> items = new LinkedHashSet<>();
    private final Map<T, Marker> markers = new LinkedHashMap<>();

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
    }

    public boolean addItem(T item) { return items.add(item); }

    public boolean addItems(Collection<T> newItems) { return items.addAll(newItems); }

    public boolean removeItem(T item) { return items.remove(item); }

    public void clearItems() { items.clear(); }

    public Algorithm<T> getAlgorithm() { return () -> Collections.unmodifiableSet(items); }

    /** Brings the item markers in line with the items: gone items lose theirs, new ones get one. */
    public void cluster() {
        for (Iterator<Map.Entry<T, Marker>> it = markers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<T, Marker> entry = it.next();
            if (!items.contains(entry.getKey())) {
                entry.getValue().remove();
                it.remove();
            }
        }
        for (T item : items) {
            if (!markers.containsKey(item)) {
                markers.put(item, map.addMarker(new MarkerOptions()
                        .position(item.getPosition()).title(item.getTitle()).snippet(item.getSnippet())));
            }
        }
    }

    @Override public void onCameraIdle() { cluster(); }
}
