// Stand-in for android-maps-utils' clustering Algorithm (no Google Play services here): only the
// items it holds.
package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;

public interface Algorithm<T extends ClusterItem> {
    Collection<T> getItems();
}
