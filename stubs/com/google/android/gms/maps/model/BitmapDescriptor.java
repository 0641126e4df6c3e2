// Stand-in for play-services-maps' BitmapDescriptor (no Google Play services here): nothing is
// drawn, so it holds no image.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {}
}
