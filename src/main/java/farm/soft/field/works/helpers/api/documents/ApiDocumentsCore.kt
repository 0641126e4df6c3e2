/*
 * Each getService call asks ApiCore's Retrofit for a new ApiDocumentsService proxy, and nothing is
 * cached here.
 */
package farm.soft.field.works.helpers.api.documents

import farm.soft.field.works.helpers.api.ApiCore

object ApiDocumentsCore {
    fun getService(): ApiDocumentsService = ApiCore.retrofit().create(ApiDocumentsService::class.java)
}
