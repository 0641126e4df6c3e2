/*
 * Fetches statistics for the track ids held in tracksHolder and the list of volume measures, using
 * blocking calls, then launches a StatisticsAction through CoroutineLauncher with both lists. If
 * either request throws, the action is skipped and a NetworkErrorAction is launched instead.
 */
package app.fieldmap

import actions.StatisticsAction
import farm.soft.field.works.helpers.CoroutineLauncher
import farm.soft.field.works.helpers.api.authorization.AuthHelper
import farm.soft.field.works.helpers.api.documents.ApiDocumentsCore
import farm.soft.field.works.helpers.api.responses.BaseResp
import farm.soft.field.works.helpers.api.responses.MeasureTypeItem
import farm.soft.field.works.helpers.api.responses.document.StatisticItem
import kotlin.jvm.internal.Ref

class StatisticsLoader(
    private val tracksHolder: Ref.ObjectRef<String>,
    private val viewModel: FieldMapViewModel
) : () -> Unit {
    override fun invoke() {
        // Both are declared outside the try, so a null body leaves them null and the action then
        // receives null data.
        var statisticsResponse: BaseResp<MutableList<StatisticItem>?>? = null
        var measuresResponse: BaseResp<MutableList<MeasureTypeItem>?>? = null
        try {
            val authHelper = AuthHelper()
            statisticsResponse = ApiDocumentsCore.getService()
                .getDocumentStatisticByTracks(
                    authHelper.getValidAuthHeader(),
                    tracksHolder.element
                )
                .execute()
                .body()
            measuresResponse = ApiDocumentsCore.getService()
                .getVolumeMeasure(
                    authHelper.getValidAuthHeader()
                )
                .execute()
                .body()
            CoroutineLauncher.launch(
                viewModel,
                StatisticsAction(
                    statisticsResponse?.data,
                    viewModel,
                    measuresResponse?.data
                )
            )
        } catch (e: Exception) {
            CoroutineLauncher.launch(
                viewModel,
                NetworkErrorAction(e, 2)
            )
        }
        // This runs after the try/catch, so success and failure both end the loading state.
        viewModel.isLoadingIndicator.set(false)
    }
}
