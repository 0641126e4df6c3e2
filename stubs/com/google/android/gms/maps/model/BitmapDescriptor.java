// Stand-in for play-services-maps' BitmapDescriptor (no Google Play services here): nothing is
// drawn; it keeps the image it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The real class has no such getter.
     */
    public Bitmap getBitmap() { return bitmap; }
}
