// Stand-in for play-services-maps' CameraUpdateFactory (no Google Play services here).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((c, map) -> new CameraPosition(latLng, c.zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((c, map) -> new CameraPosition(latLng, zoom));
    }

    /** Centres the bounds with the largest zoom that shows them inside the map less padding px each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, map) -> {
            // Web Mercator: the world is 256dp wide at zoom 0 and doubles per zoom level.
            double world = 256.0 * map.density();
            double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude + 360.0) % 360.0;
            double latSpan = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
            double zoomX = Math.log(Math.max(1, map.viewportWidth() - 2 * padding) * 360.0 / (world * lngSpan)) / Math.log(2);
            double zoomY = Math.log(Math.max(1, map.viewportHeight() - 2 * padding) * 2 * Math.PI / (world * latSpan)) / Math.log(2);
            return new CameraPosition(bounds.getCenter(), (float) Math.min(zoomX, zoomY));
        });
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }
}
