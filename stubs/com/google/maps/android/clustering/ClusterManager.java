// Stand-in for android-maps-utils' ClusterManager (no Google Play services here): the app gives it
// no items, only clears and re-clusters them, so it holds none and puts no marker on the map.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;

public class ClusterManager<T extends ClusterItem> {
    public ClusterManager(Context context, GoogleMap map) {}

    public void clearItems() {}

    public void cluster() {}
}
