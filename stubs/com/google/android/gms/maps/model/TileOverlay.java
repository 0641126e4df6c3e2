// Stand-in for play-services-maps' TileOverlay (no Google Play services here): it stays in its
// map's overlay list until removed; no tile is loaded or drawn.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {
    private final List<TileOverlay> onMap;

    /** Made by GoogleMap.addTileOverlay; onMap is that map's overlay list, which already holds it. */
    public TileOverlay(TileOverlayOptions options, List<TileOverlay> onMap) {
        this.onMap = onMap;
    }

    public void remove() { onMap.remove(this); }
}
