// Stand-in for play-services-maps' TileOverlayOptions (no Google Play services here): no tile is
// loaded or drawn, so the provider and z-index are not kept.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
    public TileOverlayOptions tileProvider(TileProvider tileProvider) { return this; }
    public TileOverlayOptions zIndex(float zIndex) { return this; }
}
