// Stand-in for android-maps-utils' ClusterItem (no Google Play services here): the app puts no item
// in its ClusterManager, so nothing is asked of one.
package com.google.maps.android.clustering;

public interface ClusterItem {
}
