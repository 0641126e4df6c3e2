/*
 * Requests the online tracks of one vehicle, from the start time that
 * FieldMapViewModel.getThirtyMinutesAgoSeconds gives for its last point up to that point. It keeps
 * the loaded tracks in tracksHolder, sorts them and fills the vehicle's primary, secondary and
 * extra texts from the last track. The track's typeId sets the status text, the status code and
 * its visibility, and a matching geozone supplies the extra text. isTrackLoading is cleared on
 * every return path, and MainLoadTask is launched only when a last track exists.
 */
package app.fieldmap

import farm.soft.field.works.helpers.CoroutineLauncher
import farm.soft.field.works.R
import farm.soft.field.works.helpers.AppContextHolder
import farm.soft.field.works.helpers.api.authorization.AuthHelper
import farm.soft.field.works.helpers.api.documents.ApiDocumentsCore
import farm.soft.field.works.helpers.api.responses.BaseResp
import farm.soft.field.works.helpers.api.responses.document.VehicleTrack
import farm.soft.field.works.screens.main.view.MainActivity
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import lastpoint.LastPointInfo

class TrackInfoLoader(
    private val vehicleInfo: LastPointInfo,
    private val viewModel: FieldMapViewModel,
    private val helper: AuthHelper,
    private val tracksHolder: Ref.ObjectRef<Collection<VehicleTrack>>
) : () -> Unit {
    override fun invoke() {
        // The !! makes a vehicle without a last point time throw here, before any request is made.
        val lastTimestamp = vehicleInfo.lastPoint?.t!!
        val thirtyMinutesAgo = FieldMapViewModel.getThirtyMinutesAgoSeconds(lastTimestamp, viewModel)
        val response = ApiDocumentsCore.getService()
            .getTracksOnlineByVehicle(
                helper.getValidAuthHeader(),
                thirtyMinutesAgo,
                lastTimestamp,
                vehicleInfo.vehicleId.toLong()
            )
            .execute()
            .body() as BaseResp<List<VehicleTrack>?>?
        tracksHolder.element = ArrayList(response?.data ?: emptyList())
        // Clears the loading flag and stops when no tracks came back, or the request failed.
        if (tracksHolder.element?.isEmpty() != false) {
            viewModel.isTrackLoading.set(false)
            return
        }
        // The track shown is the last element in the order set by SortComparator(5).
        val sortedResult = (tracksHolder.element as Iterable<VehicleTrack>).sortedWith(SortComparator(5))
        val lastTrack = sortedResult.lastOrNull()
        val activity = (AppContextHolder.provider.context as MainActivity)
        lastTrack?.let {
            // Every geozone whose itemId equals the track's landPlotId is kept, but only the first
            // one's title is used below.
            val allPlotItems = viewModel.geozoneItems.filter { it.itemId == lastTrack.landPlotId }
            val typeId = lastTrack.typeId
            val typeVisible = viewModel.isStatusVisible
            val typeIndex = viewModel.statusCode
            // When typeId is null, the primary text, status code and visibility keep their
            // previous values.
            if (typeId != null) {
                viewModel.isTrackLoading.set(false)
                // Type 1 sets code 2 and type 2 sets code 1, while types 3, 4 and 5 share code 3
                // with different texts. Any other id blanks the text and leaves the status as it
                // was.
                when (typeId) {
                    1 -> {
                        vehicleInfo.primaryText = activity.getString(R.string.work)
                        typeIndex.set(2)
                        typeVisible.set(true)
                    }
                    2 -> {
                        vehicleInfo.primaryText = activity.getString(R.string.transport_cargo)
                        typeIndex.set(1)
                        typeVisible.set(true)
                    }
                    3 -> {
                        vehicleInfo.primaryText = activity.getString(R.string.transport_passengers)
                        typeIndex.set(3)
                        typeVisible.set(true)
                    }
                    4 -> {
                        vehicleInfo.primaryText = activity.getString(R.string.transport_cargo_and_passengers)
                        typeIndex.set(3)
                        typeVisible.set(true)
                    }
                    5 -> {
                        vehicleInfo.primaryText = activity.getString(R.string.service_need)
                        typeIndex.set(3)
                        typeVisible.set(true)
                    }
                    else -> {
                        vehicleInfo.primaryText = ""
                    }
                }
            }
            // The "0" pattern rounds to a whole number, so an average velocity of 12.6 shows as
            // "13" before the speed unit, and a null velocity shows "0".
            val decimalFormat = DecimalFormat("0")
            vehicleInfo.secondaryText = "${decimalFormat.format(lastTrack.averageVelocity ?: 0.0)} ${activity.getString(R.string.speed_value)}"
            // With no matching plot, the previous extraText is kept.
            if (allPlotItems.isNotEmpty()) {
                vehicleInfo.extraText = allPlotItems[0].title ?: ""
            }
            CoroutineLauncher.launch(
                viewModel,
                MainLoadTask(viewModel, 3)
            )
        }
        // This is reached after the let block whether or not a last track exists.
        viewModel.isTrackLoading.set(false)
    }
}
