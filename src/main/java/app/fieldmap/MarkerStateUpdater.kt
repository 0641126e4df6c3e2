/*
 * Refreshes one vehicle's state from its recent online tracks. update fetches tracks for vehicleId
 * over a window ending at pointTime, finds the vehicle's entry in the toolbar search results,
 * takes the newest track, writes its typeId into that entry's count and picks a marker icon from
 * it. The map changes then go to the main thread: MarkerRefreshAction swaps the marker when a
 * track came back, and TrackRemoveAction, given updateTrack and vehicleId, is queued whether or
 * not one did.
 */
package app.fieldmap

import android.util.Log
import com.google.android.gms.maps.model.Marker
import farm.soft.field.works.R
import farm.soft.field.works.helpers.AppContextHolder
import farm.soft.field.works.helpers.api.authorization.AuthHelper
import farm.soft.field.works.helpers.api.documents.ApiDocumentsCore
import farm.soft.field.works.helpers.api.responses.BaseResp
import farm.soft.field.works.helpers.api.responses.document.VehicleTrack
import farm.soft.field.works.screens.works.adapter.SearchTechnicAdapter
import filter.ItemData
import kotlinx.coroutines.CoroutineScope
import farm.soft.field.works.helpers.CoroutineLauncher
import retrofit2.Response

class MarkerStateUpdater internal constructor(private val pointTime: Long, private val vehicleId: Long, private val screen: FieldMapViewModel, private val marker: Marker, private val updateTrack: Boolean) {
    fun update(scope: CoroutineScope) {
        val api = ApiDocumentsCore.getService()
        val authHelper = AuthHelper()
        val timeStamp = FieldMapViewModel.getThirtyMinutesAgoSeconds(pointTime, screen)
        val responseVehicleOnline: Response<BaseResp<List<VehicleTrack>>>
        // execute() blocks until the server answers, so update must be called off the main thread;
        // the window runs from getThirtyMinutesAgoSeconds(pointTime) to pointTime.
        responseVehicleOnline = api.getTracksOnlineByVehicle(
            authHelper.getValidAuthHeader(),
            timeStamp,
            pointTime,
            vehicleId
        ).execute()
        var vehicleItem: ItemData? = null
        try {
            val source = screen.binding.toolbarBinding.resultsList.adapter as SearchTechnicAdapter
            // An adapter of another type leaves vehicleItem null.
            vehicleItem = source.items.filter { it.itemId == vehicleId }.firstOrNull()
        } catch (e: Exception) {
            Log.d("LGG3", "coroutineUpdateMarkerByState catch!!!")
            Log.d("LGG3", e.message.toString())
        }
        var vehiclePositions: List<VehicleTrack>? = ArrayList()
        // An error response or missing data leaves the list empty, so only the TrackRemoveAction
        // below is queued.
        if (responseVehicleOnline.body()?.data != null) {
            vehiclePositions = ArrayList(responseVehicleOnline.body()?.data)
        }
        if (vehiclePositions!!.isNotEmpty()) {
            // The newest track (highest id) sets the state.
            val filteredTrack = vehiclePositions.sortedWith(SortComparator(0)).last()
            // Fails early when the activity provider has not been set yet
            AppContextHolder.provider
            if (vehicleItem != null) {
                vehicleItem.count = filteredTrack.typeId
            }
            if (filteredTrack != null) {
                val imageResource: Int
                // typeId 1 and 2 each get their own icon, 3 and 4 share one, and any other value,
                // for example 0, gets the no-connection icon.
                imageResource = when (filteredTrack.typeId) {
                    1 -> R.drawable.technic_online_active
                    2 -> R.drawable.technic_online_active_careful
                    3, 4 -> R.drawable.technic_online_inactive
                    else -> R.drawable.technic_online_no_connection
                }
                // The marker swap touches the map, so it is queued on the main thread through the
                // caller's scope.
                CoroutineLauncher.launchOnMain(scope, MarkerRefreshAction(marker, screen, imageResource, filteredTrack))
            }
        }
        CoroutineLauncher.launchOnMain(scope, TrackRemoveAction(screen, updateTrack, vehicleId))
    }

}
