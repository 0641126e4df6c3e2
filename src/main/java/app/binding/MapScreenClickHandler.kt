/*
 * Routes clicks on the field map screen to one of 29 numbered actions, or to a fallback filter
 * dialog, based on the kind value fixed at construction. Most actions read or change state held by
 * the FieldMapViewModel in screen: observable flags, preferences, map markers, tile overlays and
 * the map type. Actions that open dialogs, sheets or other activities get the current activity
 * from AppContextHolder and cast it to MainActivity. The two bottom-sheet dialogs create their own
 * listener objects and pass them the same screen, so clicks inside a dialog act on the same map
 * state. screen must be assigned before any click whose branch reads it.
 */
package app.binding

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.Switch
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.Dexter
import farm.soft.field.works.R
import farm.soft.field.works.screens.login.view.LoginActivity
import farm.soft.field.works.screens.main.view.MainActivity
import app.core.ActivityRef
import farm.soft.field.works.helpers.AppContextHolder
import farm.soft.field.works.helpers.MarkerTagInformation
import app.helpers.PermissionListener
import app.fieldmap.FieldMapViewModel
import app.fieldmap.FilterSelectAction
import app.fieldmap.FilterSwitchUpdater
import app.fieldmap.FilterCheckListener
import app.fieldmap.PickerStepListener
import app.fieldmap.ConfirmPickerListener
import app.fieldmap.DismissDialogListener
import app.fieldmap.MainLoadTask
import app.geozone.ui.AutoUpdateDialog
import app.geozone.ui.DialogClickListener

// Handles the map screen's clicks; kind selects which action runs.
class MapScreenClickHandler(
    val kind: Int
) : View.OnClickListener {

    /**
     * Every branch except kind 0 reads this, so it must be assigned first. Reading it while
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var screen: FieldMapViewModel

    override fun onClick(v: View) {

        // Each numbered branch returns right after its work. Any kind outside 0..28, including
        // negative values, falls through to the else branch and opens the filter dialog.
        when (kind) {

            0 -> {

                // The cast throws ClassCastException if the current activity is not a
                // MainActivity. Every later branch that looks up the activity this way has the
                // same requirement.
                val activity = (AppContextHolder.provider.activity) as MainActivity

                val sendIntent = Intent()
                sendIntent.apply {

                    // ACTION_SEND with a text/plain type lets any app that accepts plain text
                    // receive the invite string.
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        activity.getString(R.string.txt_invite_friends_data)
                    )
                    type = "text/plain"
                }

                // Wrapping the intent in a chooser shows the app picker every time instead of
                // going to a saved default app.
                activity.startActivity(
                    Intent.createChooser(
                        sendIntent,
                        activity.getString(R.string.txt_invite_friends_chooser)
                    )
                )

                return
            }

            1 -> {

                // Only the preference is written here. Kind 3 writes true under the same key, so
                // kinds 1 and 3 act as a pair that switches the coordinate format.
                screen.preferences.putBoolean(
                    "pref_format_coordinates_deg_dms",
                    false
                )

                return
            }

            2 -> {

                // Both flags change together, so this path never leaves info and map shown at
                // once. Kind 22 swaps them back.
                screen.isInfoVisible.set(true)
                screen.isMapVisible.set(false)

                return
            }

            3 -> {

                screen.preferences.putBoolean(
                    "pref_format_coordinates_deg_dms",
                    true
                )

                return
            }

            4 -> {

                val activity = (AppContextHolder.provider.activity) as MainActivity

                val fragmentManager = activity.supportFragmentManager
                val dialog = AutoUpdateDialog()

                // The task, built with screen and 6, becomes the dialog's callback. It is attached
                // before show so it is already in place when the dialog can respond.
                val listener = MainLoadTask(
                    screen,
                    6
                )

                dialog.callback = listener
                // The fragment manager records the dialog under this tag.
                dialog.show(fragmentManager, "SETTINGS_PERIOD_DIALOG")

                return
            }

            5 -> {

                // Kind 5 only clears the refreshing flag, and kind 7 sets it.
                screen.isRefreshing.set(false)

                return
            }

            6 -> {

                // The stored code follows the pressed button, not the GoogleMap constant. The
                // satellite button applies MAP_TYPE_HYBRID and stores 1, and the trail button
                // applies MAP_TYPE_SATELLITE and stores 3. Any other view id leaves the map
                // unchanged but still stores 1.
                val mapType: Int

                if (v.id == R.id.map_type_satellite) {

                    screen.map.setMapType(GoogleMap.MAP_TYPE_HYBRID)
                    mapType = 1
                } else if (v.id == R.id.map_type_map) {

                    screen.map.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                    mapType = 2
                } else if (v.id == R.id.map_type_trail) {

                    screen.map.setMapType(GoogleMap.MAP_TYPE_SATELLITE)
                    mapType = 3
                } else if (v.id == R.id.map_type_navigator) {

                    screen.map.setMapType(GoogleMap.MAP_TYPE_TERRAIN)
                    mapType = 4
                } else {

                    mapType = 1
                }

                // This putInt takes the value first and the key second, unlike the putBoolean
                // calls. The same code goes to the preference and to the observable mapType, and
                // refreshing is cleared after both.
                screen.preferences.putInt(
                    mapType,
                    "pref_user_map_type"
                )
                screen.mapType.set(mapType)
                screen.isRefreshing.set(false)

                return
            }

            7 -> {

                screen.isRefreshing.set(true)

                return
            }

            8 -> {

                screen.onVehicleClick(v)

                return
            }

            9 -> {

                // The polygon is removed only while a time text is selected. If the text is
                // already null, the polygon stays. Info windows are hidden in both cases.
                if (screen.selectedTimeText.get() != null) {

                    if (screen.polygon != null) {

                        screen.polygon!!.remove()
                    }

                    screen.selectedTimeText.set(null)
                }

                screen.hideInfoWindows()

                return
            }

            10 -> {

                // Kinds 10 and 16 differ only in isPolylineMode (true here, false there) and
                // drawMode (0 here, 4 there). updateMeasurements runs last, so it sees the new
                // mode.
                screen.isDragEnabled.set(true)
                screen.isDrawingFinished = true
                screen.isPolylineMode = true

                screen.drawMode.set(0)

                screen.updateMeasurements()

                return
            }

            11 -> {

                // This view must be a CheckBox, or the cast throws. The same holds for kinds 15,
                // 17, 19 and 21.
                val checked = (v as CheckBox).isChecked

                screen.preferences.putBoolean(
                    "pref_show_technick_offline",
                    checked
                )

                // The checkbox state is copied to every technic marker, so unchecking hides them
                // all at once. With an empty list, only the preference changes.
                for (marker in screen.technicMarkers) {

                    marker.isVisible = checked
                }

                return
            }

            12 -> {

                screen.isDatePickerVisible.set(false)

                val activity = (AppContextHolder.provider.activity) as MainActivity
                val sheetBehavior = activity.sheetBehavior

                // The ?. calls skip both steps when the activity has no sheet behaviour.
                sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

                // The peek height is a third of the full display height from system resources,
                // using integer division: 2400 px gives 800, and 2000 px gives 666.
                sheetBehavior?.peekHeight = Resources.getSystem().displayMetrics.heightPixels / 3

                return
            }

            13 -> {

                val permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )

                // ActivityRef, built with screen and 20, is wrapped in a PermissionListener that
                // receives the result of the permission check.
                val listener = ActivityRef(
                    screen,
                    20
                )

                val activity = (AppContextHolder.provider.activity) as MainActivity

                // Fine and coarse location are requested together in a single check. onSameThread
                // delivers the listener callbacks on the calling thread, which here is the thread
                // handling the click.
                Dexter.withActivity(activity)
                    .withPermissions(ArrayList<String>().apply { addAll(permissions) })
                    .withListener(
                        PermissionListener(
                            listener
                        )
                    )
                    .onSameThread()
                    .check()

                return
            }

            14 -> {

                // The clicked view is passed through to clearAll.
                screen.clearAll(v)

                return
            }

            15 -> {

                val checked = (v as CheckBox).isChecked

                screen.preferences.putBoolean(
                    "pref_show_tile_geozone",
                    checked
                )

                when {

                    checked -> {

                        val options = TileOverlayOptions()

                        // The z-indexes are 16 for geozone tiles, 17 for track tiles (kind 19) and
                        // 18 for geozone names (kind 21). Higher values draw on top, so names sit
                        // above tracks and tracks above zones.
                        screen.landTileOverlay = screen.map.addTileOverlay(
                            options.tileProvider(
                                screen.tileProvider?.landTileProvider
                            ).zIndex(16f)
                        )
                    }

                    else -> {

                        // When unchecked, the stored overlay is removed. The ?. skips removal if
                        // no overlay was ever added.
                        screen.landTileOverlay?.remove()
                    }
                }

                return
            }

            16 -> {

                screen.isDragEnabled.set(true)
                screen.isDrawingFinished = true
                screen.isPolylineMode = false

                screen.drawMode.set(4)

                screen.updateMeasurements()

                return
            }

            17 -> {

                val checked = (v as CheckBox).isChecked

                screen.preferences.putBoolean(
                    "pref_sho_technik_in_field",
                    checked
                )

                when {

                    checked -> {

                        // Only markers of kind 2 or 4 stay visible
                        for (marker in screen.workMarkers) {

                            // Every work marker's tag must be a MarkerTagInformation. A null tag
                            // or a tag of another type makes this cast throw.
                            val info = marker.tag as MarkerTagInformation

                            when (info.typeId) {

                                2 -> marker.isVisible = true

                                4 -> marker.isVisible = true

                                else -> marker.isVisible = false
                            }
                        }
                    }

                    else -> {

                        // Unchecking shows every work marker, whatever its type.
                        for (marker in screen.workMarkers) {

                            marker.isVisible = true
                        }
                    }
                }

                return
            }

            18 -> {

                // This works like kind 12 but clears isTrackVisible and acts on the detail sheet
                // instead of the main sheet.
                screen.isTrackVisible.set(false)

                val activity = (AppContextHolder.provider.activity) as MainActivity
                val detailSheetBehavior = activity.detailSheetBehavior

                detailSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

                detailSheetBehavior?.peekHeight = Resources.getSystem().displayMetrics.heightPixels / 3

                return
            }

            19 -> {

                val checked = (v as CheckBox).isChecked

                screen.preferences.putBoolean(
                    "pref_show_tile_track",
                    checked
                )

                when {

                    checked -> {

                        val options = TileOverlayOptions()

                        screen.trackTileOverlay = screen.map.addTileOverlay(
                            options.tileProvider(
                                screen.tileProvider?.trackTileProvider
                            ).zIndex(17f)
                        )
                    }

                    else -> {

                        screen.trackTileOverlay?.remove()
                    }
                }

                return
            }

            20 -> {

                // Refreshing is switched off before the filter is shown, and only if it is
                // currently on.
                if (screen.isRefreshing.get()) {

                    screen.isRefreshing.set(false)
                }

                screen.isFilterVisible.set(true)

                val activity = (AppContextHolder.provider.activity) as MainActivity

                // The activity state is reset before the sheet is hidden. Unlike kinds 12 and 18,
                // which collapse a sheet, this branch hides it completely.
                activity.resetState()

                val sheetBehavior = activity.sheetBehavior

                sheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)

                screen.isEditMode.set(false)

                return
            }

            21 -> {

                val checked = (v as CheckBox).isChecked

                screen.preferences.putBoolean(
                    "pref_show_tile_geozone_name",
                    checked
                )

                when {

                    checked -> {

                        val options = TileOverlayOptions()

                        screen.landNameTileOverlay = screen.map.addTileOverlay(
                            options.tileProvider(
                                screen.tileProvider?.landNameTileProvider
                            ).zIndex(18f)
                        )
                    }

                    else -> {

                        screen.landNameTileOverlay?.remove()
                    }
                }

                return
            }

            22 -> {

                screen.isInfoVisible.set(false)
                screen.isMapVisible.set(true)

                return
            }

            23 -> {

                // The expiry time is set to 0 and both token preferences are overwritten before
                // leaving, so the stored session is replaced by the time LoginActivity starts.
                screen.preferences.putLong(
                    "pref_token_expired",
                    0L
                )
                screen.preferences.putString(
                    "pref_refresh_token",
                    ""
                )
                screen.preferences.putString(
                    "pref_access_token",
                    ""
                )

                val activity = (AppContextHolder.provider.activity) as MainActivity

                val loginIntent = Intent(
                    activity,
                    LoginActivity::class.java
                )
                // CLEAR_TOP closes any activities above an existing LoginActivity in the task.
                // finish() then closes MainActivity, so Back from the login screen does not return
                // to the map.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(loginIntent)
                activity.finish()

                return
            }

            24 -> {

                val activity = (AppContextHolder.provider.activity) as MainActivity

                val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
                dialog.setContentView(R.layout.day_month_picker)

                // The !! requires the day_month_picker layout to contain both pickers; otherwise
                // this throws a NullPointerException.
                val monthPicker = dialog.findViewById<NumberPicker>(R.id.month_picker)!!
                val yearPicker = dialog.findViewById<NumberPicker>(R.id.year_picker)!!

                monthPicker.minValue = 0
                monthPicker.maxValue = 11
                // monthArray supplies the label shown for each month value from 0 to 11.
                monthPicker.displayedValues = screen.monthArray
                // getSelectedMonth must return 0..11 and getSelectedYear 1978..2100; NumberPicker
                // clamps values outside the range.
                monthPicker.value = screen.preferences.getSelectedMonth()

                // The year picker is limited to the years 1978 through 2100.
                yearPicker.minValue = 1978
                yearPicker.maxValue = 2100
                yearPicker.value = screen.preferences.getSelectedYear()

                // Each arrow gets its own PickerStepListener bound to one picker. The last
                // argument (0 to 3) tells the four arrows apart and is interpreted in that class.
                dialog.findViewById<ImageView>(R.id.month_increase)!!.setOnClickListener(
                    PickerStepListener(
                        monthPicker,
                        0
                    )
                )
                dialog.findViewById<ImageView>(R.id.month_decrease)!!.setOnClickListener(
                    PickerStepListener(
                        monthPicker,
                        1
                    )
                )

                dialog.findViewById<ImageView>(R.id.year_increase)!!.setOnClickListener(
                    PickerStepListener(
                        yearPicker,
                        2
                    )
                )
                dialog.findViewById<ImageView>(R.id.year_decrease)!!.setOnClickListener(
                    PickerStepListener(
                        yearPicker,
                        3
                    )
                )

                // Cancel dismisses the dialog through DismissDialogListener.
                dialog.findViewById<LinearLayout>(R.id.picker_cancel)!!.setOnClickListener(
                    DismissDialogListener(
                        dialog,
                        1
                    )
                )
                // Save receives the picker objects themselves rather than their current values,
                // along with screen and the dialog.
                dialog.findViewById<LinearLayout>(R.id.picker_save)!!.setOnClickListener(
                    ConfirmPickerListener(
                        screen,
                        monthPicker,
                        yearPicker,
                        dialog,
                        1
                    )
                )

                dialog.show()

                return
            }

            25 -> {

                // Steps the date with -1. Kind 27 passes 1.
                screen.changeDate(-1)

                return
            }

            26 -> {

                // Behaves exactly like kind 8.
                screen.onVehicleClick(v)

                return
            }

            27 -> {

                screen.changeDate(1)

                return
            }

            28 -> {

                // The keyboard is hidden before the filter panel is hidden.
                screen.hideKeyboard()
                screen.isFilterVisible.set(false)

                return
            }

            else -> {

                val activity = (AppContextHolder.provider.activity) as MainActivity

                val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
                dialog.setContentView(R.layout.filter_technics)

                // The option rows are nullable and are wired later with ?., so a missing row is
                // skipped. The switches below use !!, so each one must exist in filter_technics.
                val allTechnicsOption = dialog.findViewById<LinearLayout>(R.id.select_date_day)
                val fieldWorkOption = dialog.findViewById<LinearLayout>(R.id.select_date_default)
                val drivingOption = dialog.findViewById<LinearLayout>(R.id.select_date_driving)
                val parkingOption = dialog.findViewById<LinearLayout>(R.id.select_date_parking)
                val parkingInsideOption = dialog.findViewById<LinearLayout>(R.id.select_date_field_parking)

                val allTechnicsSwitch = dialog.findViewById<Switch>(R.id.technics_switch_all)!!
                val fieldWorkSwitch = dialog.findViewById<Switch>(R.id.technics_switch_default)!!
                val drivingSwitch = dialog.findViewById<Switch>(R.id.technics_switch_geozone)!!
                val parkingSwitch = dialog.findViewById<Switch>(R.id.technics_switch_parking)!!
                val parkingInsideSwitch = dialog.findViewById<Switch>(R.id.technics_switch_parking_geozone)!!

                // One FilterSwitchUpdater over all five switches is shared by every
                // FilterSelectAction below.
                val switchUpdater = FilterSwitchUpdater(
                    screen,
                    allTechnicsSwitch,
                    fieldWorkSwitch,
                    drivingSwitch,
                    parkingSwitch,
                    parkingInsideSwitch
                )

                val allTechnicsListener = FilterSelectAction(
                    screen,
                    activity,
                    switchUpdater,
                    0
                )
                // Field work takes code 4, while driving, parking and in-field parking take 1, 2
                // and 3, so the codes do not follow the order of the rows.
                val fieldWorkListener = FilterSelectAction(
                    screen,
                    activity,
                    switchUpdater,
                    4
                )
                val drivingListener = FilterSelectAction(
                    screen,
                    activity,
                    switchUpdater,
                    1
                )
                val parkingListener = FilterSelectAction(
                    screen,
                    activity,
                    switchUpdater,
                    2
                )
                val parkingInsideListener = FilterSelectAction(
                    screen,
                    activity,
                    switchUpdater,
                    3
                )

                // Each switch and its row share one FilterSelectAction, so toggling the switch and
                // tapping the row reach the same action. Switch listeners are numbered 0 to 4 and
                // row listeners 1 to 5.
                allTechnicsSwitch.setOnCheckedChangeListener(
                    FilterCheckListener(
                        allTechnicsListener,
                        0
                    )
                )
                fieldWorkSwitch.setOnCheckedChangeListener(
                    FilterCheckListener(
                        fieldWorkListener,
                        1
                    )
                )
                drivingSwitch.setOnCheckedChangeListener(
                    FilterCheckListener(
                        drivingListener,
                        2
                    )
                )
                parkingSwitch.setOnCheckedChangeListener(
                    FilterCheckListener(
                        parkingListener,
                        3
                    )
                )
                parkingInsideSwitch.setOnCheckedChangeListener(
                    FilterCheckListener(
                        parkingInsideListener,
                        4
                    )
                )

                allTechnicsOption?.setOnClickListener(
                    DialogClickListener(
                        allTechnicsListener,
                        1
                    )
                )
                fieldWorkOption?.setOnClickListener(
                    DialogClickListener(
                        fieldWorkListener,
                        2
                    )
                )
                drivingOption?.setOnClickListener(
                    DialogClickListener(
                        drivingListener,
                        3
                    )
                )
                parkingOption?.setOnClickListener(
                    DialogClickListener(
                        parkingListener,
                        4
                    )
                )
                parkingInsideOption?.setOnClickListener(
                    DialogClickListener(
                        parkingInsideListener,
                        5
                    )
                )

                // The updater is invoked once, as a function, before the dialog is shown.
                switchUpdater()
                dialog.show()
            }
        }
    }
}
