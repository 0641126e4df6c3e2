// Stand-in for play-services-maps' BitmapDescriptor (no Google Play services here): it only
// remembers the image it was made from; nothing is drawn.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The bitmap given to fromBitmap, else null. */
    public Bitmap getBitmap() { return bitmap; }

    /** The drawable id given to fromResource, else 0 (0 with a null bitmap is the default marker). */
    public int getResourceId() { return resourceId; }
}
