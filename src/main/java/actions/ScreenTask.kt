package actions

import app.fieldmap.FieldMapViewModel
import app.geozone.ui.ClusterList

/** Puts the land plots grouped by branch on the plot list (the only task of this type, 2). */
class ScreenTask(
    private val screen: FieldMapViewModel,
    private val clusterList: ClusterList,
    @Suppress("UNUSED_PARAMETER") type: Int
) : () -> Unit {
    /**
     * Replaces any adapter the section list already had. The type argument is never read.
     */
    override fun invoke() {
        screen.binding.sectionListBinding.recyclerView.adapter = clusterList
    }
}
