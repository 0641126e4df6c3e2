/*
 * Fetches the GPS dashboard with a blocking call and keeps a map marker for each vehicle that has
 * a last point with coordinates. A positive vehicleId narrows the response to that one vehicle. A
 * full reload clears the marker lists and c.vehicleGpsList, then posts one VehicleMarkerAction per
 * located vehicle. An incremental load merges into vehicleGpsList and posts a
 * VehicleMarkerUpdateTask per located vehicle, followed by onDone. On success lastCheckMillis is
 * stamped and onLoadCompleted gets "fillGpsTechnics". Any exception instead reports the error,
 * posts NetworkErrorAction and clears refreshing.
 */
package app.fieldmap

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import farm.soft.field.works.helpers.runOnMain
import farm.soft.field.works.R
import farm.soft.field.works.helpers.AppContextHolder
import farm.soft.field.works.helpers.api.authorization.AuthHelper
import farm.soft.field.works.helpers.api.documents.ApiDocumentsCore
import farm.soft.field.works.helpers.api.responses.vehiclegps.VehicleGps
import farm.soft.field.works.screens.main.view.MainActivity
import java.util.Date

internal class GpsDashboardLoadTask(private val mapController: FieldMapViewModel, private val vehicleId: Long, private val incremental: Boolean, private val onDone: () -> Any?) : () -> Unit {
    override fun invoke() {
        val c: FieldMapViewModel = mapController
        // refreshing is reset here only on failure; on success, onLoadCompleted and the marker
        // updates reset it.
        c.refreshing.set(true)
        try {
            val helper = AuthHelper()
            val response = ApiDocumentsCore
                .getService()
                .getGpsDashboard(helper.getValidAuthHeader())
                .execute()

            val resp = response.body()

            // A null body or null data leaves rawData null, and the !! in either loop below then
            // throws into the catch.
            var rawData: List<VehicleGps>? = resp?.data
            // For example, vehicleId 42 keeps only entries whose vehicleId is 42, while 0 or a
            // negative value keeps them all.
            if (vehicleId > 0) {
                rawData = rawData?.filter { it.vehicleId == vehicleId }
            }
            val fullReload = !incremental
            val savedVehicleGpsList = c.vehicleGpsList
            if (fullReload) {

                // Only the three lists are cleared here, and their new markers come from the
                // VehicleMarkerAction tasks posted below.
                c.workMarkers.clear()
                savedVehicleGpsList.clear()
                c.technicMarkers.clear()

                for (itData in rawData!!) {
                    val vLastPoint = itData.lastPoint

                    if (vLastPoint != null) {
                        val vOnline = itData.online ?: false
                        // A vehicle with a last point is kept in vehicleGpsList even when it lacks
                        // coordinates and so gets no marker.
                        savedVehicleGpsList.add(itData)
                        // vehicles without coordinates get no marker
                        if (vLastPoint.lat != null && vLastPoint.lng != null) {
                            val latLng =
                                LatLng(vLastPoint.lat!!, vLastPoint.lng!!)
                            var markerOptions = MarkerOptions()
                                .position(latLng)
                                .icon(
                                    FieldMapViewModel.createBitmapDescriptor(
                                        AppContextHolder.provider.context as MainActivity,
                                        R.drawable.tractor_24
                                    )
                                )

                            // Anchor 0.5, 1.0 puts the bottom center of the icon on the vehicle's
                            // position.
                            markerOptions = markerOptions.anchor(0.5f, 1.0f)

                            val preferences = c.preferences
                            // A null online flag counts as offline. Online markers keep tractor_24
                            // and are hidden only when pref_sho_technik_in_field is true. Offline
                            // markers switch to tractor_24_off and show only when
                            // pref_show_technick_offline is true.
                            when (vOnline) {
                                true -> {
                                    val hideInField =
                                        preferences.getBoolean("pref_sho_technik_in_field")
                                    if (hideInField) {
                                        markerOptions.visible(false)
                                    }
                                }

                                else   -> {
                                    markerOptions = markerOptions.icon(
                                        FieldMapViewModel.createBitmapDescriptor(
                                            AppContextHolder.provider.context as MainActivity,
                                            R.drawable.tractor_24_off
                                        )
                                    )
                                    markerOptions.visible(false)
                                    val showIsVisible =
                                        preferences.getBoolean("pref_show_technick_offline")
                                    if (showIsVisible) {
                                        markerOptions.visible(true)
                                    }
                                }
                            }

                            c.runOnMain(
                                VehicleMarkerAction(
                                    c,
                                    markerOptions,
                                    itData,
                                    vOnline,
                                    vLastPoint
                                ),
                            )
                        }
                    }
                }
            } else {
                for (itData in rawData!!) {
                    val vLastPoint = itData.lastPoint

                    if (vLastPoint != null) {

                        // When vehicleId is positive, rawData is already filtered, so both lookups
                        // seek the same id. A match only gets its lastPoint replaced, and the
                        // stored entry's other fields, online included, stay as they were.
                        var exist = if (vehicleId > 0) {
                            savedVehicleGpsList.firstOrNull { it.vehicleId == vehicleId }
                        } else {
                            savedVehicleGpsList.firstOrNull { it.vehicleId == itData.vehicleId }
                        }
                        if (exist == null) {
                            savedVehicleGpsList.add(itData)
                        } else {
                            exist.lastPoint = itData.lastPoint
                        }

                        val vOnline = itData.online ?: false
                        if (vLastPoint.lat != null && vLastPoint.lng != null) {
                            val latLng = LatLng(vLastPoint.lat!!, vLastPoint.lng!!)
                            c.runOnMain(
                                VehicleMarkerUpdateTask(c, latLng, vOnline, itData, vLastPoint, vehicleId),
                            )
                        }
                    }
                }
                // onDone is posted after every update task and only on this incremental path, so a
                // full reload never calls it.
                c.runOnMain(onDone)
            }
            // The time is stamped once the marker tasks are posted, whether or not they have run
            // yet.
            c.lastCheckMillis = Date().time
            c.onLoadCompleted("fillGpsTechnics")

        } catch (e: Exception) {
            c.onLoadCompleted("error fillGpsTechnics ${e.message}")
            c.runOnMain(
                NetworkErrorAction(e, 0),
            )
            c.refreshing.set(false)
        }
    }
}
