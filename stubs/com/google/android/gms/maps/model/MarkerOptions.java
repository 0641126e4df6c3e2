// Stand-in for play-services-maps' MarkerOptions (no Google Play services here): nothing is drawn,
// so the anchor is not kept.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private boolean visible = true;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng latLng) { position = latLng; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions anchor(float u, float v) { return this; }
    public MarkerOptions visible(boolean visible) { this.visible = visible; return this; }

    public LatLng getPosition() { return position; }
    public boolean isVisible() { return visible; }
    public BitmapDescriptor getIcon() { return icon; }
}
