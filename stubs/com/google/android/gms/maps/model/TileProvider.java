// Stand-in for play-services-maps' TileProvider (no Google Play services here): the stand-in map
// loads no tiles, so it asks none of it.
package com.google.android.gms.maps.model;

public interface TileProvider {
}
