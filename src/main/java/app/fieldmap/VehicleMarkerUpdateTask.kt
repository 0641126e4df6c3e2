/*
 * Keeps one vehicle's map marker in step with its latest point, and GpsDashboardLoadTask posts it
 * with runOnMain. The marker is found by the vehicleId in its MarkerTagInformation tag across
 * workMarkers and technicMarkers. A found marker is moved and shifted between the two lists by
 * online state. A missing one is created on c.map and added to the list for that state. For online
 * vehicles the task also records a VehicleHistoryEntry and launches a MarkerUpdateCoroutine in
 * viewModelScope.
 */
package app.fieldmap

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import farm.soft.field.works.R
import farm.soft.field.works.helpers.AppContextHolder
import farm.soft.field.works.helpers.MarkerTagInformation
import farm.soft.field.works.helpers.VehicleHistoryEntry
import farm.soft.field.works.helpers.api.responses.vehiclegps.LastPoint
import farm.soft.field.works.helpers.api.responses.vehiclegps.VehicleGps
import farm.soft.field.works.screens.main.view.MainActivity
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Moves or creates the marker for one vehicle; isOnline is the vehicle's online flag and drives
 * both the history entry and the offline icon.
 */
internal class VehicleMarkerUpdateTask(private val mapController: FieldMapViewModel, private val position: LatLng, private val isOnline: Boolean, private val vehicle: VehicleGps, private val lastPoint: LastPoint, private val vehicleFilterId: Long) : () -> Unit {
    override fun invoke() {
        val c: FieldMapViewModel = mapController
        // match marker by vehicleId tag
        val foundListMarker: List<Marker> =
            c
                .workMarkers.plus(c.technicMarkers)
                .filter { (it.tag as MarkerTagInformation).vehicleId == vehicle.vehicleId }
                .toList()
        // Every tag in both lists is cast to MarkerTagInformation, so a marker with a missing or
        // other tag makes the filter throw. If a vehicle has several markers, only the first is
        // used, and workMarkers are searched before technicMarkers.
        val noMarkerFound = foundListMarker.isNullOrEmpty()
        val workMarkers = c
            .workMarkers

        val vehicleHistory = c.vehicleHistory
        val latLng = position
        val vLastPoint = lastPoint
        val preferences = c.preferences
        val sh = isOnline
        if (!noMarkerFound) {
            val marker = foundListMarker[0]
            // The marker moves to the new position in both branches, online or offline.
            marker.position = latLng
            if (sh) {
                // A vehicle back online moves back to workMarkers with the online icon, shown as
                // a full load shows it.
                if (c.technicMarkers.remove(marker)) {
                    workMarkers.add(marker)
                    marker.setIcon(FieldMapViewModel.createBitmapDescriptor(AppContextHolder.provider.context as MainActivity, R.drawable.tractor_24))
                    marker.isVisible = !preferences.getBoolean("pref_sho_technik_in_field")
                }
                // Whether this entry is appended depends on how VehicleHistoryEntry defines
                // equality against the entries already stored.
                val entry = VehicleHistoryEntry().apply {
                    vehicleId = vehicle.vehicleId!!
                    time = vLastPoint.t ?: 0L
                    this.marker = marker
                }
                if (!vehicleHistory.contains(entry)) {
                    vehicleHistory.add(entry)
                }
                // The last argument is true only when the load was narrowed to one vehicle, and a
                // null point time is passed as 0.
                c.viewModelScope.launch(
                    block = MarkerUpdateCoroutine(
                        vehicle.vehicleId ?: 0,
                        vLastPoint.t ?: 0,
                        c,
                        marker,
                        vehicleFilterId > 0,
                    ),
                )
            } else {
                // An offline vehicle moves from workMarkers to technicMarkers with the offline icon,
                // and its visibility follows the offline preference.
                if (workMarkers.contains(marker)) {
                    // The offline icon is set only when the marker leaves workMarkers, so a marker
                    // already in technicMarkers keeps its current icon.
                    workMarkers.remove(marker)
                    marker.setIcon(FieldMapViewModel.createBitmapDescriptor(AppContextHolder.provider.context as MainActivity, R.drawable.tractor_24_off))
                }
                val technicMarkers = c.technicMarkers
                if (!technicMarkers.contains(marker)) {
                    technicMarkers.add(marker)
                }
                val showIsVisible = preferences.getBoolean("pref_show_technick_offline")
                // Visibility is reset on every offline update, so the preference applies even to
                // markers that did not change lists.
                marker.isVisible = showIsVisible
                val tagInfo = marker.tag as MarkerTagInformation
                // The tag loses its track and takes the current clock time rather than the point's
                // own time.
                tagInfo.track = null
                tagInfo.time = Date().time
            }
        } else {
            var markerOptions = MarkerOptions()
                .position(latLng)
                .icon(FieldMapViewModel.createBitmapDescriptor(AppContextHolder.provider.context as MainActivity, R.drawable.tractor_24))

            markerOptions = markerOptions.anchor(0.5f, 1.0f)

            // A new offline marker gets the offline icon and stays hidden unless
            // pref_show_technick_offline is true, while a new online marker keeps the default
            // visibility.
            if (!sh) {
                markerOptions = markerOptions
                    .icon(FieldMapViewModel.createBitmapDescriptor(AppContextHolder.provider.context as MainActivity, R.drawable.tractor_24_off))
                markerOptions.visible(false)
                val showIsVisible = preferences.getBoolean("pref_show_technick_offline")
                if (showIsVisible) {
                    markerOptions.visible(true)
                }
            }

            val options = markerOptions
            // Google Maps requires addMarker on the main thread, and this task reaches it through
            // the loader's runOnMain.
            val marker = c.map.addMarker(options)
            marker.title = vehicle.name ?: ""

            val tag = MarkerTagInformation()
            tag.vehicleId = vehicle.vehicleId
            tag.time = Date().time
            // The tag must be set before the marker goes into a marker list, since the lookup above
            // casts every tag.
            marker.tag = tag

            if (sh) workMarkers.add(marker) else c.technicMarkers.add(marker)

            if (sh) {
                val entry = VehicleHistoryEntry().apply {
                    vehicleId = vehicle.vehicleId!!
                    time = vLastPoint.t ?: 0L
                    this.marker = marker
                }
                if (!vehicleHistory.contains(entry)) {
                    vehicleHistory.add(entry)
                }
                // Newly created online markers always pass false here, whatever vehicleFilterId
                // is.
                c.viewModelScope.launch(
                    block = MarkerUpdateCoroutine(
                        vehicle.vehicleId ?: 0,
                        vLastPoint.t ?: 0,
                        c,
                        marker,
                        false,
                    ),
                )
            }
        }
    }
}
