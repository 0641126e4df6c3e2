/*
 * Turns map clicks, marker clicks and a finished location request into changes on the shared
 * FieldMapViewModel, which holds the map, marker lists, polygon options and mode flags; none of
 * the handlers keeps state of its own. A found location moves the camera there at zoom 16. A map
 * click either ends the current marker edit or adds a point. A marker click either opens a
 * vehicle's details or makes a shape marker the draggable one being edited.
 */
package app.fieldmap

import android.location.Location
import android.widget.Toast
import callbacks.ViewCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import androidx.core.content.ContextCompat
import farm.soft.field.works.R
import farm.soft.field.works.helpers.MarkerTagInformation
import farm.soft.field.works.helpers.AppContextHolder
import farm.soft.field.works.screens.main.view.MainActivity

class MapEventListener(
    private val screen: FieldMapViewModel,
) : ViewCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener,
    OnCompleteListener<Location> {

    override fun onComplete(task: Task<Location>) {
        // A failed task, or a finished one with no last known location, gives no location; the
        // camera is then left where it is.
        val location = (if (task.isSuccessful) task.result else null) ?: return
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            LatLng(location.latitude, location.longitude),
            16f
        )
        screen.map.animateCamera(cameraUpdate)
    }

    override fun onMapClick(point: LatLng) {
        // While isDrawingFinished is false a click does nothing; once it is true, a click first
        // closes an open marker edit and adds a point only when no draggable marker exists.
        if (screen.isDrawingFinished) {
            if (screen.hasDraggableMarker()) {
                screen.resetMarkerIcons()
                if (!screen.isPolylineMode) {
                    // Restores the unselected fill that onMarkerClick clears to transparent; the
                    // step is skipped in polyline mode.
                    screen.polygonOptions.fillColor(
                        ContextCompat.getColor(
                            AppContextHolder.provider.activity as MainActivity,
                            R.color.field_fill_unselected
                        )
                    )
                }
                screen.rebuildClusterItems()
                if (screen.drawMode.get() != 4) {
                    screen.redrawMarkers()
                }
            } else {
                screen.addPoint(point, false)
            }
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Any exception below, including a tag that is not a MarkerTagInformation, is caught and
        // reported with the can_not_add_marker toast.
        try {
            if (screen.workMarkers.contains(marker) || screen.technicMarkers.contains(marker)) {
                if (marker.tag != null) {
                    val tag = marker.tag as MarkerTagInformation
                    screen.fillWorkVehicle(tag.vehicleId)
                }
            } else {
                screen.onMarkerDropped(marker)
                if (!screen.isPolylineMode) {
                    // A fill color of 0 is fully transparent in ARGB, so the polygon fill
                    // disappears while a shape marker is edited.
                    screen.polygonOptions.fillColor(0)
                }
                if (!marker.isDraggable) screen.resetMarkerIcons()
                if (!marker.isDraggable) screen.tagMarkerIndices()
                // Clicking an already draggable marker skips this block, so the edit marker keeps
                // its icon and the indices are not retagged.
                if (!marker.isDraggable) {
                    marker.setIcon(
                        FieldMapViewModel.createBitmapDescriptor(
                            AppContextHolder.provider.activity as MainActivity,
                            R.drawable.technic_engine
                        )
                    )
                    marker.setAnchor(0.5f, 0f)
                    marker.isDraggable = true
                    marker.alpha = 0.8f
                    screen.isIconRefreshNeeded.set(true)
                }
            }
        } catch (e: Exception) {
            Toast.makeText(
                AppContextHolder.provider.activity as MainActivity,
                R.string.can_not_add_marker,
                Toast.LENGTH_SHORT
            ).show()
        }
        // Returning false keeps the map's default marker-click behavior, which centers the camera
        // on the marker and opens its info window if it has one.
        return false
    }
}
