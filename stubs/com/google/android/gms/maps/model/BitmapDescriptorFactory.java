// Stand-in for play-services-maps' BitmapDescriptorFactory (no Google Play services here).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromBitmap(Bitmap image) { return new BitmapDescriptor(image); }

    /**
     * Null image here; the real one gives the default pin.
     */
    public static BitmapDescriptor defaultMarker() { return new BitmapDescriptor(null); }
}
