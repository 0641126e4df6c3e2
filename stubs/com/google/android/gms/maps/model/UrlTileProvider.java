// Stand-in for play-services-maps' UrlTileProvider (no Google Play services here): the stand-in
// map draws nothing, so no tile URL is asked for or fetched.
package com.google.android.gms.maps.model;

import java.net.URL;

public abstract class UrlTileProvider implements TileProvider {
    public UrlTileProvider(int width, int height) {}

    public abstract URL getTileUrl(int x, int y, int zoom);
}
