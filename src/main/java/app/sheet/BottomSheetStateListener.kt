/*
 * When the bottom sheet becomes hidden, each work marker that shows an info window has it closed.
 * If the "pref_sho_technik_in_field" preference is set, the marker's visibility is then reset from
 * its tag's type. After the loop, the view model hides its info windows. While the sheet slides, a
 * fully expanded sheet shows the date picker and an offset below 0.99 hides it.
 */
package app.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import farm.soft.field.works.helpers.MarkerTagInformation
import farm.soft.field.works.screens.main.view.MainActivity

class BottomSheetStateListener(private val activity: MainActivity) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState != BottomSheetBehavior.STATE_HIDDEN) return
        val vm = activity.binding.viewModel ?: return
        val markers = vm.workMarkers
        var i = 0
        val size = markers.size
        while (i < size) {
            val marker = markers[i]
            if (marker.isInfoWindowShown) {
                marker.hideInfoWindow()
                val preferences = vm.preferences
                if (preferences.getBoolean("pref_sho_technik_in_field")) {
                    // The cast assumes each such marker carries a MarkerTagInformation tag.
                    val tag = marker.getTag() as MarkerTagInformation
                    val markerType = tag.typeId
                    // Types 2 and 4 stay visible, while a null or any other type is hidden.
                    if (markerType == null || markerType != 2) {
                        if (markerType != null && markerType == 4) {
                            marker.isVisible = true
                        } else {
                            marker.isVisible = false
                        }
                    } else {
                        marker.isVisible = true
                    }
                }
            }
            i++
        }
        vm.hideInfoWindows()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Offsets from 0.99 up to just under 1 change nothing, so the picker keeps its last state
        // in that band.
        if (slideOffset == 1.0f) {
            val vm = activity.binding.viewModel ?: return
            vm.isDatePickerVisible?.set(true)
        } else if (slideOffset < 0.99f) {
            val vm = activity.binding.viewModel ?: return
            vm.isDatePickerVisible?.set(false)
        }
    }
}
