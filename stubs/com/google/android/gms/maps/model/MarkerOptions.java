// Stand-in for play-services-maps' MarkerOptions (no Google Play services here): nothing is drawn,
// so the icon and anchor are not kept.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private boolean visible = true;

    public MarkerOptions position(LatLng latLng) { position = latLng; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { return this; }
    public MarkerOptions anchor(float u, float v) { return this; }
    public MarkerOptions visible(boolean visible) { this.visible = visible; return this; }

    public LatLng getPosition() { return position; }
    public boolean isVisible() { return visible; }
}
