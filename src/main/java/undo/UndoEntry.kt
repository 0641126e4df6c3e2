package undo

import app.fieldmap.FieldMapViewModel
import com.google.android.gms.maps.model.LatLng

/** A vertex moved by dragging; revert puts it back where it was. */
class UndoEntry(private val screen: FieldMapViewModel, private val index: Int, private val position: LatLng) {
    fun revert() {
        // An index past the end of the list skips the write, but the redraw and measurements still
        // run.
        if (index < screen.undoHistory.size) {
            screen.undoHistory[index] = position
        }
        screen.redrawMarkers()
        screen.redrawPolygon()
        screen.updateMeasurements()
    }
}
