/*
 * Loads the field-work documents that match one fixed set of filters and gives them to Paging as a
 * single page. load ignores its key and makes one blocking Retrofit call on the IO dispatcher. Any
 * exception becomes an error result.
 */
package fields

import androidx.paging.PagingSource
import androidx.paging.PagingState
import farm.soft.field.works.helpers.api.FieldsRequestParams
import farm.soft.field.works.helpers.api.authorization.AuthHelper
import farm.soft.field.works.helpers.api.documents.ApiDocumentsCore
import farm.soft.field.works.helpers.api.responses.document.FieldWorkDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The field-work documents of the request's filters, as one page. */
class FieldsDataSource(private val params: FieldsRequestParams) : PagingSource<Int, FieldWorkDocument>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FieldWorkDocument> = try {
        // Inside load, params is the Paging argument, so the constructor's filters have to be
        // reached through this.
        val request = this.params
        val documents = withContext(Dispatchers.IO) {
            // Retrofit returns a null body for an unsuccessful response, so documents becomes null
            // and the page comes out empty.
            ApiDocumentsCore.getService().getFieldsData(
                AuthHelper().getValidAuthHeader(), request.dateFrom, request.dateTo, request.branchId, request.workerId,
                request.vehicleId, request.geozoneId, request.technologyOperationId
            ).execute().body()?.data
        }
        // With both keys null, Paging asks for no earlier or later page, so the list holds exactly
        // this one response.
        LoadResult.Page(documents.orEmpty(), null, null)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Int, FieldWorkDocument>): Int? = null
}
