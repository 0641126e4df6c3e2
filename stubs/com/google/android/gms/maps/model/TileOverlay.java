// Stand-in for play-services-maps' TileOverlay (no Google Play services here): it stays in its
// map's overlay list until removed; no tile is loaded or drawn. getTileProvider is extra, for tests.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {
    private final List<TileOverlay> onMap;
    private final TileProvider tileProvider;
    private final float zIndex;

    /** Made by GoogleMap.addTileOverlay; onMap is that map's overlay list, which already holds it. */
    public TileOverlay(TileOverlayOptions options, List<TileOverlay> onMap) {
        this.onMap = onMap;
        tileProvider = options.getTileProvider();
        zIndex = options.getZIndex();
    }

    public TileProvider getTileProvider() { return tileProvider; }
    public float getZIndex() { return zIndex; }

    /** No tiles are held, so there is nothing to drop. */
    public void clearTileCache() {}

    public void remove() { onMap.remove(this); }
}
