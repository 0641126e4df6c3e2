/*
 * Builds the grouped field-work document list for the map screen from three blocking `execute()`
 * requests, each sent with an auth header from one `AuthHelper`. The document request uses the
 * current values of the shared filter refs, and its raw response is handed to the view model
 * through `CoroutineLauncher`. Each document with list item type 1 becomes a `FieldDetails` row
 * with formatted dates, volume badges, track totals and status styling. The worker list then
 * refills `viewModel.searchPerformers` and fills in names on those rows. The branch list groups
 * the rows under header rows, and the finished flat list goes to `AdapterSetupTask`. The steps
 * must run in this order, because the naming and grouping passes change the rows built first.
 */
package app.fieldmap

import farm.soft.field.works.R
import farm.soft.field.works.helpers.AppContextHolder
import callbacks.InvokeCallbackAction
import farm.soft.field.works.helpers.api.ApiCore
import farm.soft.field.works.helpers.api.authorization.AuthHelper
import farm.soft.field.works.helpers.api.documents.ApiDocumentsCore
import farm.soft.field.works.helpers.api.responses.Branch
import farm.soft.field.works.helpers.api.responses.Worker
import farm.soft.field.works.helpers.api.responses.document.FieldWorkDocument
import farm.soft.field.works.screens.main.view.MainActivity
import filter.ItemData
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import farm.soft.field.works.helpers.CoroutineLauncher
import fields.FieldDetails
import models.TrackSegment

/**
 * Runs as a zero-argument function: all the work happens in `invoke`, and each filter `Ref` is
 * read only when the request is built, so whatever values the filters hold at call time are used.
 */
class LoadFieldWorkDocumentsTask(
    private val dateFromFilter: Ref.ObjectRef<String>,
    private val dateToFilter: Ref.ObjectRef<String>,
    private val branchFilter: Ref.ObjectRef<String>,
    private val workerFilter: Ref.ObjectRef<String>,
    private val vehicleFilter: Ref.ObjectRef<String>,
    private val geozoneFilter: Ref.ObjectRef<String>,
    private val technologyOperationFilter: Ref.ObjectRef<String>,
    private val viewModel: FieldMapViewModel
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val helper = AuthHelper()

        // Starts as an empty list and is replaced only by non-null response data, so a failed or
        // empty request leaves the loop below with nothing to do, not a null.
        var documentResp: List<FieldWorkDocument>? = emptyList()
        try {
            val response = ApiDocumentsCore.getService().getFieldsData(
                helper.getValidAuthHeader(),
                dateFrom = dateFromFilter.element,
                dateTo = dateToFilter.element,
                branchId = branchFilter.element,
                vehicleId = vehicleFilter.element,
                geozoneId = geozoneFilter.element,
                technologyOperationId = technologyOperationFilter.element,
                workerId = workerFilter.element
            ).execute()

            // The response is forwarded before its body is checked, so the callback also receives
            // responses whose body or data is null.
            CoroutineLauncher.launch(viewModel, InvokeCallbackAction(response, 4))

            if (response.body()?.data != null) {
                documentResp = response.body()?.data
            }
        } catch (e: Exception) {
            // On any exception, `documentResp` stays empty, but the worker and branch requests and
            // the adapter setup still run, so the list ends up showing no documents.
            CoroutineLauncher.launch(viewModel, NetworkErrorAction(e, 1))
        }

        val provider = AppContextHolder.provider
        // The activity is used only to read string resources for units, badges and the placeholder
        // branch name.
        val activity = provider.activity as MainActivity
        val fieldDetailsItems = ArrayList<FieldDetails>()

        // The timestamps in the API data are in seconds and are multiplied by 1000 before being
        // wrapped in `Date`; all three formats use the device's default locale.
        val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
        val dateSdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val timeSdf = SimpleDateFormat("HH:mm", Locale.getDefault())

        // Only documents with `fieldWorkListItemType == 1` produce rows; documents of any other
        // type are skipped entirely.
        for (document in documentResp!!) {
            val sb = StringBuilder()
            try {
                // The description has the form "dd.MM.yyyy HH:mm - HH:mm", a full start date-time
                // and then only the end time. If either timestamp is null, the exception is
                // swallowed and the text keeps whatever was appended before the failing step,
                // possibly nothing.
                sb.append(sdf.format(Date(document.actualDateFrom!! * 1000L))).append(" - ")
                    .append(timeSdf.format(Date(document.actualDateTo!! * 1000L)))
            } catch (e: Exception) {
            }

            if (document.fieldWorkListItemType == 1) {
                val details = FieldDetails()
                // With no `documentId`, the id falls back to the current time in milliseconds.
                details.id = document.documentId ?: Date().getTime()
                details.header = false
                details.description = sb.toString()
                details.branchId = document.organizationBranchId
                details.lastUpdateUserId = document.lastUpdateUserId
                details.number = if (document.number != null) {
                    document.number
                } else {
                    ""
                }
                details.vehicleName = document.vehicle?.name ?: ""
                details.workerId = document.workerId

                // The raw track list is copied into the row. Separately, each track is turned into
                // a `TrackSegment` with second-based begin and end times converted to `Date`.
                details.vehicleTracks = ArrayList(document.vehicleTracks.orEmpty())
                if (document.vehicleTracks != null) {
                    val segments = ArrayList<TrackSegment>()
                    for (value in document.vehicleTracks.orEmpty()) {
                        val segment = TrackSegment()
                        segment.beginDate = Date()
                        segment.endDate = Date()
                        // A track with a null begin or end date throws here. This exception is not
                        // caught inside the loop.
                        segment.beginDate = Date(value.beginDate!! * 1000L)
                        segment.endDate = Date(value.endDate!! * 1000L)
                        // A null track type becomes 0.
                        segment.typeId = if (value.typeId != null) value.typeId else 0
                        segments.add(segment)
                    }
                    details.trackSegments.addAll(segments)
                }

                if (document.vehicleEquipmentModel != null) {
                    // Produces text such as "Model (3.5 <width unit>)". If `equipmentWidth` is
                    // null, `StringBuilder.append` writes "null".
                    details.equipmentName = StringBuilder()
                        .append(document.vehicleEquipmentModel?.name ?: "").append(" (")
                        .append(document.equipmentWidth).append(" ").append(activity.getString(R.string.unit_width)).append(")").toString()
                }

                try {
                    // A null or unformattable `updatedAt` or `date` leaves the row's field at its
                    // default value.
                    details.updatedDate = dateSdf.format(Date(document.updatedAt!! * 1000L))
                } catch (e: Exception) {
                }

                try {
                    details.date = dateSdf.format(Date(document.date!! * 1000L))
                } catch (e: Exception) {
                }


                if (document.fieldWorkListItemType == 1) {
                    details.name = document.technologyOperationType?.name ?: ""
                    details.iconVisible = true
                    // Both badges start as "0 <ha unit>". The first is replaced when document
                    // items exist, the second when tracks exist.
                    details.firstBadgeText = "0 " + activity.getString(R.string.ga)
                    details.secondBadgeText = "0 " + activity.getString(R.string.ga)
                    if (document.fieldWorkDocumentItems != null) {
                        var plannedVolume = 0.0
                        // Only items with `volumeMeasureTypeId` 1 are counted, and a null volume
                        // counts as 0. For example, items of 2.5 and 4 give a `plannedVolume` of
                        // 6.5 and a badge of "6.5 <ha unit>". With no items, `plannedVolume` keeps
                        // the `FieldDetails` default, which the status branches below compare to
                        // 0.0.
                        for (item in document.fieldWorkDocumentItems.orEmpty()
                            .filter { it.volumeMeasureTypeId == 1 }) {
                            plannedVolume += item.plannedVolume?.toDouble() ?: 0.0
                        }
                        details.firstBadgeText = DecimalFormat("0.##").format(plannedVolume) + " " + activity.getString(
                            R.string.ga
                        )
                        details.plannedVolume = plannedVolume
                    }

                    if (document.vehicleTracks != null) {
                        // Actual area sums `actualVolume` over tracks whose `typeId` is 2 or 5 and
                        // whose `volumeMeasureTypeId` is 1; tracks failing either test add
                        // nothing.
                        val actualArea = document.vehicleTracks.orEmpty()
                            .filter { it.typeId == 2 || it.typeId == 5 }
                            .filter { it.volumeMeasureTypeId == 1 }
                            .sumOf { it.actualVolume?.toDouble() ?: 0.0 }

                        details.secondBadgeText =
                            DecimalFormat("0.##").format(actualArea) + " " + activity.getString(R.string.ga)

                        var totalFuel = 0.0
                        var totalArea = 0.0
                        var totalDistance = 0.0
                        // Fuel, area and distance are summed over every track regardless of type,
                        // with a null value counting as 0.
                        for (vehicleTrack in document.vehicleTracks.orEmpty()) {
                            totalFuel += vehicleTrack.fuelConsumptionTotal ?: 0.0
                            totalArea += vehicleTrack.area ?: 0.0
                            totalDistance += vehicleTrack.distance ?: 0.0
                        }

                        details.fuelText =
                            DecimalFormat("0.##").format(totalFuel) + " " + activity.getString(R.string.fuel_unit)
                        details.areaText =
                            DecimalFormat("0.##").format(totalArea) + " " + activity.getString(R.string.ga)
                        // Distance is divided by 1000 for kilometres. For example, 12500 becomes
                        // "12.5 <km unit>"; `DecimalFormat("0.##")` keeps at most two decimals, so
                        // 3456 becomes "3.46".
                        details.distanceText =
                            DecimalFormat("0.##").format(if (totalDistance > 0) (totalDistance / 1000) else totalDistance) + " " + activity.getString(
                                R.string.kilometers
                            )
                    }
                }

                // Sets the icon, background and first-badge look by status id. Ids not listed
                // here, and statuses 4 and 5 when the document has no tracks, leave the
                // `FieldDetails` defaults.
                when (document.documentStatusId) {
                    2 -> {
                        details.iconRes = R.drawable.route_filter
                        details.firstBadgeBackground = R.drawable.draft_badge

                        details.backgroundColor = R.color.colorAccentLight
                        details.firstBadgeTextColor = R.color.colorAccentLight
                    }

                    3 -> {
                        details.firstBadgeTextColor = R.color.colorAccentLight
                        details.backgroundColor = R.color.colorGreen
                        details.iconRes =
                            if (document.technologyOperationType == null) R.drawable.image_list_inactive else R.drawable.active_list
                        details.firstBadgeBackground = R.drawable.draft_badge
                    }

                    // The order of checks matters. The first two branches catch documents without
                    // a technology operation type, so the last two are reached only by documents
                    // that have one. Within each pair, the choice depends on whether
                    // `plannedVolume` is zero.
                    4 -> if (document.technologyOperationType == null && document.vehicleTracks != null && details.plannedVolume == 0.0) {
                        details.backgroundColor = R.color.colorAccentLight
                        details.firstBadgeTextColor = R.color.colorGreen
                        details.iconRes = R.drawable.route_filter
                        details.firstBadgeBackground = R.drawable.conduct_vehicle_badge
                    } else if (document.technologyOperationType == null && document.vehicleTracks != null && details.plannedVolume != 0.0) {
                        details.backgroundColor = R.color.colorGreen
                        details.firstBadgeTextColor = R.color.colorGreen
                        details.iconRes = R.drawable.image_list_inactive
                        details.firstBadgeBackground = R.drawable.conduct_vehicle_badge
                    } else if (document.vehicleTracks != null && details.plannedVolume == 0.0) {
                        details.backgroundColor = R.color.colorAccentLight
                        details.firstBadgeTextColor = R.color.colorGreen
                        details.iconRes = R.drawable.route_filter
                        details.firstBadgeBackground = R.drawable.conduct_tech_badge
                    } else if (document.vehicleTracks != null && details.plannedVolume != 0.0) {
                        details.backgroundColor = R.color.colorGreen
                        details.firstBadgeTextColor = R.color.colorGreen
                        details.iconRes = R.drawable.active_list
                        details.firstBadgeBackground = R.drawable.conduct_tech_badge
                    }

                    // Status 5 ignores the technology operation type and chooses only by whether
                    // there are tracks and whether `plannedVolume` is zero.
                    5 -> if (document.vehicleTracks != null && details.plannedVolume == 0.0) {
                        details.backgroundColor = R.color.colorAccentLight
                        details.firstBadgeTextColor = R.color.colorGreen
                        details.iconRes = R.drawable.route_filter
                        details.firstBadgeBackground = R.drawable.close_vehicle_badge
                    } else if (document.vehicleTracks != null && details.plannedVolume != 0.0) {
                        details.backgroundColor = R.color.colorGreen
                        details.firstBadgeTextColor = R.color.colorGreen
                        details.iconRes = R.drawable.image_list_active
                        details.firstBadgeBackground = R.drawable.close_vehicle_badge
                    }

                    6 -> {
                        details.backgroundColor = R.color.colorGreen
                        details.firstBadgeTextColor = R.color.colorGreen
                        details.iconRes = R.drawable.success_list_white
                        details.firstBadgeBackground = R.drawable.close_badge
                    }
                }
                fieldDetailsItems.add(details)
            }
        }

        // Load workers
        var workersResp: List<Worker> = ArrayList()
        try {
            // Workers are sorted with `SortComparator(2)`. A failed request or a null body leaves
            // the list empty.
            workersResp = ApiDocumentsCore.getService().getWorkers(
                helper.getValidAuthHeader()
            ).execute().body()?.data?.sortedWith(SortComparator(2))?.let {
                ArrayList(
                    it
                )
            } ?: workersResp
        } catch (e: Exception) {
        }

        // The search list is cleared even when the worker request failed, so in that case it ends
        // up empty.
        viewModel.searchPerformers.clear()
        for (worker in workersResp) {
            val performer = ItemData()
            performer.itemId = worker.id
            performer.title = worker.fullName
            viewModel.searchPerformers.add(performer)
            // Each worker is matched against every row, once for last-update user and once for
            // performer. A row whose id matches no worker keeps its default name.
            val lastUpdUsers = fieldDetailsItems.filter {
                it.lastUpdateUserId == worker.id
            }
            lastUpdUsers.forEach {
                it.lastUpdateUserName = worker.fullName ?: ""
            }
            val performers = fieldDetailsItems.filter {
                it.workerId == worker.id
            }
            performers.forEach {
                it.workerName = worker.fullName ?: ""
            }
        }

        // Load branches
        var branches: ArrayList<Branch> = ArrayList()
        try {
            // Branches are sorted with `SortComparator(3)`. A failed request leaves only the
            // placeholder branch added below.
            branches = ApiCore.getService().getBranches(helper.getValidAuthHeader())
                .execute().body()?.data?.sortedWith(SortComparator(3))
                ?.let { ArrayList(it) } ?: branches
        } catch (e: Exception) {
        }
        for (branch in branches) {
            branch.id
            branch.name
        }

        val fieldInfo = ArrayList<FieldDetails>()
        // The placeholder branch with id -1 is inserted at index 0, so documents with a null
        // `branchId` are grouped first, under the "no branches" title.
        val fakeBranch = Branch()
        fakeBranch.setId((-1).toLong())
        fakeBranch.setName(activity.getString(R.string.no_branches_subtitle))
        branches.add(0, fakeBranch)
        // Group documents under branch headers; documents without a branch go under the placeholder branch
        for (branch in branches) {
            // Each real branch collects the rows whose `branchId` equals its id. A row whose
            // non-null `branchId` matches no fetched branch is not added to `fieldInfo`.
            if (branch.id != (-1).toLong()) {
                val filteredData: MutableList<FieldDetails> = ArrayList<FieldDetails>()
                fieldDetailsItems.forEach {
                    if (it.branchId == branch.id) {
                        filteredData.add(it)
                    }
                }
                filteredData.forEach {
                    it.branchName = branch.name ?: ""
                }
                // A header row carries only the branch name and `header = true`, and it is added
                // only when the branch has at least one document, so empty branches produce no
                // header.
                if (!filteredData.isEmpty()) {
                    val header = FieldDetails()
                    header.name = branch.name ?: ""
                    header.header = true
                    fieldInfo.add(header)
                    fieldInfo.addAll(filteredData)
                }
            } else {
                // Same grouping as above, but for rows whose `branchId` is null; they take the
                // placeholder branch's name as `branchName`.
                val filteredData: MutableList<FieldDetails> = ArrayList<FieldDetails>()
                fieldDetailsItems.forEach {
                    if (it.branchId == null) {
                        filteredData.add(it)
                    }
                }
                filteredData.forEach {
                    it.branchName = branch.name ?: ""
                }
                if (!filteredData.isEmpty()) {
                    val header = FieldDetails()
                    header.name = branch.name ?: ""
                    header.header = true
                    fieldInfo.add(header)
                    fieldInfo.addAll(filteredData)
                }
            }
        }

        // The flat list of headers, each followed by its documents, is handed to the adapter setup
        // through the view model.
        CoroutineLauncher.launch(viewModel, AdapterSetupTask(fieldInfo, viewModel, 2))
    }
}
