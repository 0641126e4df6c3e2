// Stand-in for play-services-maps' UrlTileProvider (no Google Play services here): the stand-in
// map draws nothing, so getTile asks for the URL but fetches nothing.
package com.google.android.gms.maps.model;

import java.net.URL;

public abstract class UrlTileProvider implements TileProvider {
    private final int width;
    private final int height;

    public UrlTileProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract URL getTileUrl(int x, int y, int zoom);

    /** NO_TILE where the provider has no URL for the tile, else null (the tile is not loaded). */
    @Override public final Tile getTile(int x, int y, int zoom) {
        return getTileUrl(x, y, zoom) == null ? NO_TILE : null;
    }
}
