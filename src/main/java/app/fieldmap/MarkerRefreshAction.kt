/*
 * Swaps a vehicle marker for a fresh one at the same position with a new icon, keeping its title,
 * tag and open info window, and records the track's typeId and the current time in milliseconds on
 * the tag.
 */
package app.fieldmap

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import farm.soft.field.works.helpers.MarkerTagInformation
import farm.soft.field.works.helpers.AppContextHolder
import farm.soft.field.works.helpers.api.responses.document.VehicleTrack
import farm.soft.field.works.screens.main.view.MainActivity
import java.util.Date

internal class MarkerRefreshAction(private val marker: Marker, private val screen: FieldMapViewModel, private val iconRes: Int, private val item: VehicleTrack) : Function0<Unit> {
    override fun invoke() {
        val newMarker: Marker
        val options = MarkerOptions()
            .position(marker.position)
            .icon(
                FieldMapViewModel.createBitmapDescriptor(
                    AppContextHolder.provider.activity as MainActivity,
                    iconRes
                )
            )
            .anchor(0.5f, 1f)
        // With this preference on, only typeId 2 or 4 leaves the new marker visible; with it off
        // the marker keeps the default visibility.
        if (screen.preferences.getBoolean("pref_sho_technik_in_field")) {
            options.visible(item.typeId == 2 || item.typeId == 4)
        }
        // Read before the old marker is removed, because removal also closes its info window.
        val isInfoWindowVisible = marker.isInfoWindowShown
        newMarker = screen.map.addMarker(options)
        newMarker.title = marker.title
        newMarker.tag = marker.tag
        if (isInfoWindowVisible) newMarker.showInfoWindow()
        val tag = newMarker.tag as MarkerTagInformation
        tag.typeId = item.typeId
        tag.time = Date().time
        val workMarkers = screen.workMarkers
        workMarkers.add(newMarker)
        // The old marker leaves both workMarkers and the map, so later lookups by vehicleId find
        // only newMarker.
        workMarkers.remove(marker)
        marker.remove()
        if (isInfoWindowVisible) {
            val tag = newMarker.tag as MarkerTagInformation
            screen.fillWorkVehicle(tag.vehicleId)
        }
    }}
