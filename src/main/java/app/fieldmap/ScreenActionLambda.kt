/*
 * Reacts to a picked day, a chosen ItemData, loaded FieldDetails or a LatLng on the field map
 * screen, with the branch number fixed at construction choosing what to do. Each branch casts the
 * incoming value to its own type, so a value of another type throws ClassCastException. Branch 0
 * stores the picked day and reloads vehicle details, 1 draws and zooms to a selected field
 * outline, 2 fills the detail panel, redraws the track tile overlay and starts loading statistics
 * in the background, 3 applies a vehicle filter to the search box, and 4 highlights a vehicle's
 * markers and shows its details.
 */
package app.fieldmap

import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import daypicker.DayPickerEvent
import fields.FieldDetails
import farm.soft.field.works.R
import farm.soft.field.works.helpers.MarkerTagInformation
import farm.soft.field.works.helpers.AppContextHolder
import farm.soft.field.works.helpers.api.responses.vehiclegps.VehicleGps
import farm.soft.field.works.screens.main.view.MainActivity
import farm.soft.field.works.ui.FieldWorkTimeLineView
import filter.ItemData
import java.util.Calendar
import kotlin.jvm.internal.Ref
import farm.soft.field.works.helpers.CoroutineLauncher

internal class ScreenActionLambda(private val screen: FieldMapViewModel, private val branch: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val pick = value as DayPickerEvent
                screen.selectedDay = pick
                // putInt takes the value first and the key second.
                screen.preferences.putInt(pick.day, "pref_selected_day")
                // Only the day of the month changes and month and year stay as they were, so with
                // pick.day 25 a calendar on day 10 moves to day 25 of the same month.
                screen.calendar[Calendar.DAY_OF_MONTH] = pick.day
                screen.loadVehicleDetails()
            }
            1 -> {
                val item = value as ItemData
                val previousPolygon = screen.polygon
                // The previous selection polygon is removed first, so at most one stays on the map
                // even when the new item has no points.
                previousPolygon?.remove()
                val options = screen.secondaryPolygonOptions
                // The options object is reused across selections, so its points are cleared before
                // the new outline is added.
                options.points?.clear()
                // An item without children only clears the old polygon, and no toast is shown.
                item.children?.let {
                    options.addAll(it as List<LatLng>)
                    if (options.points.isNotEmpty()) {
                        screen.hideKeyboard()
                        val polygon = screen.map.addPolygon(options)
                        screen.polygon = polygon
                        val center = screen.computeCenter(polygon.points)
                        screen.isFilterVisible.set(false)
                        screen.map.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(center, 14f)
                        )
                        screen.selectedTimeText.set(item)
                    } else {
                        Toast.makeText(
                            AppContextHolder.provider.activity as MainActivity,
                            R.string.we_have_no_data,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            2 -> {
                val details = value as FieldDetails
                screen.filterSheet = details
                val context = AppContextHolder.provider.activity as MainActivity
                val engineHours = context.getString(R.string.engine_hours)
                val spentFuel = details.spentFuel
                val remainedFuel = details.remainedFuel
                val maxSpeedText = StringBuilder(
                    context.getString(R.string.max_speed)
                ).append(details.maxSpeed)
                // Name and subtitle are each written to two views; every other field goes to one
                // view.
                val binding = screen.binding
                binding.valueText16.text = details.name
                binding.valueText15.text = details.name
                binding.valueText3.text = details.subtitle
                binding.valueText9.text = details.subtitle
                binding.valueText14.text = "$engineHours $spentFuel $remainedFuel"
                binding.valueText19.text = details.workTime
                binding.valueText17.text = maxSpeedText.toString()
                binding.valueText12.text = details.startTime
                binding.valueText7.text = details.endTime
                binding.valueText18.text = details.duration
                binding.valueText6.text = details.areaText
                binding.valueText5.text = details.distanceText
                binding.valueText8.text = details.fuelText
                // Segments are sorted before the timeline gets them, and the invalidate below
                // makes it redraw with the new tracks.
                val vehicleWorkTracks = ArrayList(
                    details.trackSegments.sortedWith(SortComparator(6))
                )
                val timelineView: FieldWorkTimeLineView = binding.timeLineView
                timelineView.setTracks(vehicleWorkTracks)
                val landPlotsText = StringBuilder()
                // The ObjectRef is handed to StatisticsLoader, so the comma-joined track ids are
                // stored in it before that loader starts.
                val builder = Ref.ObjectRef<String>()
                builder.element = ""
                timelineView.invalidate()
                screen.isLoadingIndicator.set(true)
                val trackIds = StringBuilder()
                val simplePath = ArrayList<LatLng>()
                // Ids are joined with commas, for example tracks 7 and 9 give "7,9"; land plot ids
                // are joined the same way, but tracks without one are skipped.
                for (track in details.vehicleTracks) {
                    if (trackIds.isNotEmpty()) {
                        trackIds.append(",")
                    }
                    trackIds.append(track.id)
                    if (track.landPlotId != null) {
                        if (landPlotsText.isNotEmpty()) {
                            landPlotsText.append(",")
                        }
                        landPlotsText.append(track.landPlotId)
                    }
                    if (track.simplePath != null) {
                        for (path in track.simplePath!!) {
                            // Each path is a list of points, and an empty point is skipped rather
                            // than read.
                            for (points in path as List<List<Any>>) {
                                if (points.isNotEmpty()) {
                                    // Points are stored as [longitude, latitude]
                                    val latLng = LatLng(
                                        (points[1] as Number).toDouble(),
                                        (points[0] as Number).toDouble(),
                                    )
                                    simplePath.add(latLng)
                                }
                            }
                        }
                    }
                }
                builder.element = trackIds.toString()
                val uniquelandPlotIds = landPlotsText.toString()
                val oldTrackTileOverlay = screen.trackTileOverlay
                // Removing the old overlay first means hidden tracks leave no overlay at all, and
                // shown tracks never stack two overlays.
                oldTrackTileOverlay?.remove()
                val tileProvider = screen.tileProvider
                tileProvider?.setTrackIds(builder.element)
                val hasVisibleTracks = screen.isTrackVisible
                if (hasVisibleTracks.get()) {
                    val trackOverlayOptions = TileOverlayOptions()
                        .tileProvider(
                            tileProvider
                                ?.trackTileProvider
                        )
                        .zIndex(17f)
                    screen.trackTileOverlay = screen.map.addTileOverlay(trackOverlayOptions)
                }
                if (hasVisibleTracks.get()) {
                    screen.zoomToFit(simplePath)
                }
                CoroutineLauncher.runInBackground(screen, StatisticsLoader(builder, screen))
                screen.listVisible.set(false)
                screen.isRoutePreviewVisible.set(true)
                screen.isEditMode.set(true)
                (AppContextHolder.provider.activity as MainActivity).detailSheetBehavior?.state =
                    BottomSheetBehavior.STATE_COLLAPSED
            }
            3 -> {
                val item = value as ItemData
                screen.binding.listBinding.searchEdit.clearFocus()
                screen.binding.listBinding.searchEdit.setText(item.title)
                screen.preferences.putObject("pref_filter_item_vehicle", item)
                screen.selectedDateText.set(item)
                // A failure while hiding the keyboard is only logged, so refreshFilterChips still
                // runs.
                try {
                    screen.binding.listBinding.searchEdit
                        .let {
                            val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                            imm?.hideSoftInputFromWindow(it.windowToken, 0)
                            it.clearFocus()
                        }
                } catch (e: Exception) {
                    Log.d("LGG", "error in hide keyboard")
                }
                screen.refreshFilterChips()
            }
            4 -> {
                val item = value as ItemData
                val filteredList: MutableList<VehicleGps> = ArrayList()
                // Every GPS entry whose vehicleId matches is collected, but only the first one is
                // used below.
                for (vehicleGps in screen.vehicleGpsList) {
                    if (vehicleGps.vehicleId == item.itemId) {
                        filteredList.add(vehicleGps)
                    }
                }
                if (filteredList.isNotEmpty()) {
                    // Other info windows are closed first, so only the chosen vehicle's windows
                    // stay open.
                    screen.hideInfoWindows()
                    val vehicleGps = filteredList[0]
                    if (vehicleGps.lastPoint != null) {
                        for (marker in screen.workMarkers) {
                            if (marker.tag != null) {
                                val tag = marker.tag as MarkerTagInformation
                                if (tag.vehicleId == vehicleGps.vehicleId) {
                                    marker.showInfoWindow()
                                    marker.isVisible = true
                                }
                            }
                        }
                        for (marker in screen.technicMarkers) {
                            if (marker.tag != null) {
                                val tag = marker.tag as MarkerTagInformation
                                if (tag.vehicleId == vehicleGps.vehicleId) {
                                    // Technic markers are made visible only when
                                    // pref_show_technick_offline is false; their info window opens
                                    // either way.
                                    if (!screen.preferences.getBoolean("pref_show_technick_offline")) marker.isVisible = true
                                    marker.showInfoWindow()
                                }
                            }
                        }
                    }
                    screen.hideKeyboard()
                    screen.isFilterVisible.set(false)
                    val lastPoint = vehicleGps.lastPoint
                    // The camera moves only when the last point has both coordinates; otherwise it
                    // stays where it is.
                    if (lastPoint != null) {
                        if (lastPoint.lat != null && lastPoint.lng != null) {
                            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                                LatLng(lastPoint.lat!!, lastPoint.lng!!),
                                16f
                            )
                            screen.map.animateCamera(cameraUpdate)
                        }
                    }
                    screen.selectedTimeText.set(item)
                    // vehicleGps.vehicleId equals item.itemId here, so both paths load details for
                    // the same vehicle; only this path opens markers and moves the camera.
                    screen.fillWorkVehicle(vehicleGps.vehicleId)
                } else {
                    screen.hideInfoWindows()
                    screen.hideKeyboard()
                    screen.isFilterVisible.set(false)
                    screen.selectedTimeText.set(item)
                    screen.fillWorkVehicle(item.itemId)
                }
            }
            // Branch 5 and every other number behave the same, moving the camera to the given
            // LatLng through focusCamera.
            5 -> {
                val loc = value as LatLng
                screen.focusCamera(loc)
            }
            else -> {
                val loc = value as LatLng
                screen.focusCamera(loc)
            }
        }
    }}
