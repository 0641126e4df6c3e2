package actions

import android.view.View
import app.binding.LastPointBinding
import app.binding.MainActivityBindingImpl
import app.fieldmap.FieldMapViewModel
import farm.soft.field.works.R
import farm.soft.field.works.helpers.api.responses.MeasureTypeItem
import farm.soft.field.works.helpers.api.responses.document.StatisticItem
import farm.soft.field.works.helpers.api.responses.vehicletask.VehicleTask
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import statistics.StatisticAdapter

/**
 * Shows loaded statistics: a document's in the details panel, or those of a vehicle's planned work
 * of the day in the bottom sheet.
 */
class StatisticsAction private constructor(
    private val screen: FieldMapViewModel,
    private val items: List<StatisticItem>?,
    private val measures: List<MeasureTypeItem>?,
    /** The vehicle's planned work of the day; null for a document. */
    private val plans: List<VehicleTask>?
) : () -> Unit {

    /**
     * Document case. Plans stays null, and that null is what picks the details panel in invoke().
     */
    constructor(items: List<StatisticItem>?, screen: FieldMapViewModel, measures: List<MeasureTypeItem>?) :
        this(screen, items, measures, null)

    /**
     * Reads both refs once, here. Later changes to them are not seen. A null plans element becomes
     * an empty list, so this path always takes the bottom-sheet branch.
     */
    constructor(
        plans: Ref.ObjectRef<ArrayList<VehicleTask>>,
        screen: FieldMapViewModel,
        items: Ref.ObjectRef<List<StatisticItem>?>,
        @Suppress("UNUSED_PARAMETER") type: Int
    ) : this(screen, items.element, null, plans.element ?: ArrayList())

    override fun invoke() {
        // The copy turns a null list into an empty one. It copies only the list, so the unit
        // tokens are set on the caller's item objects.
        val list = ArrayList(items.orEmpty())
        // An item takes the token of each measure whose id equals its volume measure type id. A
        // null token is passed as "". Items with no match, or a null measures list, get no call.
        list.forEach { item ->
            measures?.filter { it.id == item.volumeMeasureTypeId }
                ?.forEach { item.setMeasureUnitValue(it.organizationMeasureUnitToken ?: "") }
        }
        // Each branch clears its own loading flag: isLoadingIndicator for the details panel,
        // isInfoLoading for the bottom sheet.
        if (plans == null) {
            screen.binding.recyclerView.adapter = StatisticAdapter(list)
            screen.isLoadingIndicator.set(false)
        } else {
            // The list is looked up by id and skipped if absent. The casts below still throw
            // ClassCastException unless the binding is MainActivityBindingImpl and its sheet a
            // LastPointBinding.
            screen.binding.root.findViewById<RecyclerView>(R.id.work_statistics_list)?.adapter = StatisticAdapter(list)
            // "No planned work" shows only for a day without any
            ((screen.binding as MainActivityBindingImpl).bottomSheetBinding as LastPointBinding).mEmptyTaskItem.root.visibility =
                if (plans.isEmpty()) View.VISIBLE else View.GONE
            screen.isInfoLoading.set(false)
        }
    }
}
