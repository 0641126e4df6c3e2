/*
 * Loads the planned works of the vehicle in lastPointInfo for the selected day and joins the ids
 * of all their tracks into one comma-separated string. It then requests statistics for those
 * tracks together with the volume measures. Each statistic item receives the unit token of the
 * measure whose id matches its volumeMeasureTypeId. A failing request leaves the plans list empty
 * or the items null, and StatisticsAction is still launched.
 */
package app.fieldmap

import actions.StatisticsAction
import farm.soft.field.works.helpers.CoroutineLauncher
import farm.soft.field.works.helpers.api.authorization.AuthHelper
import farm.soft.field.works.helpers.api.documents.ApiDocumentsCore
import farm.soft.field.works.helpers.api.responses.BaseResp
import farm.soft.field.works.helpers.api.responses.MeasureTypeItem
import farm.soft.field.works.helpers.api.responses.document.StatisticItem
import farm.soft.field.works.helpers.api.responses.vehicletask.VehicleTask
import kotlin.jvm.internal.Ref

class TrackStatisticsLoader(private val viewModel: FieldMapViewModel) : () -> Unit {
    override fun invoke() {
        // Passed by reference to the statistics action
        val plansList = Ref.ObjectRef<ArrayList<VehicleTask>>()
        plansList.element = ArrayList()
        val itemsList = Ref.ObjectRef<List<StatisticItem>?>()
        var measuresList: MutableList<MeasureTypeItem>? = null
        val authHelper = AuthHelper()
        try {
            val plansResponse = ApiDocumentsCore.getService()
                .getPlanedWorkByVehicle(
                    authHelper.getValidAuthHeader(),
                    vehicleId = viewModel.lastPointInfo.get()?.vehicleId!!,
                    periodStart = viewModel.selectedDay?.start!!,
                    periodEnd = viewModel.selectedDay?.end!!
                ).execute()
                .body() as BaseResp<List<VehicleTask>?>?
            plansList.element = plansResponse?.let { it.data?.toCollection(ArrayList()) } ?: arrayListOf()
        } catch (e: Exception) {
        }
        // The comma goes before each id except the first. For example, two tasks with tracks 7, 8
        // and 9 give "7,8,9".
        val builder = StringBuilder()
        plansList.element.forEach { task ->
            task.vehicleTracks?.forEach { track ->
                if (builder.isNotEmpty()) {
                    builder.append(",")
                }
                builder.append(track.id)
            }
        }
        // With no track ids, neither statistics nor measures are requested and itemsList stays
        // null.
        if (builder.isNotEmpty()) {
            try {
                itemsList.element = ApiDocumentsCore.getService()
                    .getDocumentStatisticByTracks(
                        authHelper.getValidAuthHeader(),
                        builder.toString()
                    )
                    .execute()
                    .body()
                    ?.data
                measuresList = ApiDocumentsCore.getService()
                    .getVolumeMeasure(
                        authHelper.getValidAuthHeader()
                    )
                    .execute()
                    .body()
                    ?.data
                // Items are changed in place. An item with no matching measure keeps its unit,
                // with several matches the last token wins, and a null token becomes "".
                itemsList.element?.forEach { item ->
                    measuresList?.filter { it.id == item.volumeMeasureTypeId }
                        ?.forEach { measure ->
                            item.setMeasureUnitValue(measure.organizationMeasureUnitToken ?: "")
                        }
                }
            } catch (e: Exception) {
                // Error occurred, ignore and proceed to next step
            }
        }
        // The plan and item holders are passed as Ref objects rather than as their contents.
        CoroutineLauncher.launch(viewModel, StatisticsAction(plansList, viewModel, itemsList, 2))
    }
}
