/*
 * Fetches the vehicle list, sorts it with SortComparator(4) and turns each vehicle into an
 * ItemData holding its id, name, registration number and a subtitle built from company and branch
 * names. Each item is added to two new lists and to viewModel.technicItems, and DateFilterAction
 * is then launched with both lists and onComplete. If fetching or building throws, onComplete is
 * invoked directly instead.
 */
package app.fieldmap

import farm.soft.field.works.helpers.CoroutineLauncher
import farm.soft.field.works.helpers.api.authorization.AuthHelper
import farm.soft.field.works.helpers.api.documents.ApiDocumentsCore
import farm.soft.field.works.helpers.api.responses.BaseResp
import farm.soft.field.works.helpers.api.responses.document.Vehicle
import filter.ItemData

class VehicleLoader(
    private val viewModel: FieldMapViewModel,
    private val onComplete: MainLoadTask
) : () -> Unit {
    override fun invoke() {
        val array = ArrayList<ItemData>()
        val array2 = ArrayList<ItemData>()
        // A null body leaves data null, so the loop is skipped and DateFilterAction still receives
        // two empty lists.
        var data: List<Vehicle>? = null
        try {
            val authHelper = AuthHelper()
            val vehicleInfo = ApiDocumentsCore.getService().getVehicleInfo(authHelper.getValidAuthHeader())
                .execute()
                .body() as BaseResp<List<Vehicle>>?
            data = vehicleInfo?.data
            data = data?.sortedWith(SortComparator(4))
        } catch (e: Exception) {
            onComplete()
            return
        }
        try {
            data?.let {
                for (vehicle in it) {
                    val data2 = ItemData()
                    data2.itemId = vehicle.id
                    data2.title = vehicle.name
                    data2.description = vehicle.registrationNumber ?: ""
                    // Company "A" with branch "B" gives "A \ B", because the escaped backslash
                    // writes one backslash between spaces. A branch alone gives just "B".
                    val subtitle = StringBuilder()
                    vehicle.company?.let {
                        subtitle.append(it.companyName ?: "")
                    }
                    if (vehicle.organizationBranch != null) {
                        if (subtitle.isNotEmpty()) {
                            subtitle.append(" \\ ")
                        }
                        subtitle.append(vehicle.organizationBranch?.name ?: "")
                    }
                    data2.subtitle = subtitle.toString()
                    array.add(data2)
                    // Items added before a later exception stay in technicItems, even though
                    // onComplete then runs in place of the action.
                    viewModel.technicItems.add(data2)
                    array2.add(data2)
                }
            }
            CoroutineLauncher.launch(viewModel, DateFilterAction(array, viewModel, array2, onComplete))
        } catch (e: Exception) {
            // Error occurred, ignore and proceed to onComplete
            onComplete()
        }
    }
}
