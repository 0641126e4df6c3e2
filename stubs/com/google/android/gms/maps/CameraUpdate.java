// Stand-in for play-services-maps' CameraUpdate (no Google Play services here): a rule giving the
// camera position that follows from the map's current one.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition from(CameraPosition current, GoogleMap map);
    }

    final Move move;

    CameraUpdate(Move move) { this.move = move; }
}
