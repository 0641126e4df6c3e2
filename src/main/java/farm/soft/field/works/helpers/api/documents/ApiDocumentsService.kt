package farm.soft.field.works.helpers.api.documents

import farm.soft.field.works.helpers.api.responses.BaseResp
import farm.soft.field.works.helpers.api.responses.Geozone
import farm.soft.field.works.helpers.api.responses.MeasureTypeItem
import farm.soft.field.works.helpers.api.responses.Worker
import farm.soft.field.works.helpers.api.responses.document.FieldWorkDocument
import farm.soft.field.works.helpers.api.responses.document.StatisticItem
import farm.soft.field.works.helpers.api.responses.document.Vehicle
import farm.soft.field.works.helpers.api.responses.document.VehicleTrack
import farm.soft.field.works.helpers.api.responses.vehiclegps.VehicleGps
import farm.soft.field.works.helpers.api.responses.vehicletask.VehicleTask
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** Documents, vehicles and tracks. Times are epoch seconds; a null filter is left out of the request. */
interface ApiDocumentsService {
    /**
     * dateFrom/dateTo bound the document date; the others are ids, all as decimal strings. geozoneId
     * keeps the documents with a track on that geozone.
     */
    @GET("documents/fields")
    fun getFieldsData(
        @Header("Authorization") auth: String,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("branchId") branchId: String?,
        @Query("workerId") workerId: String?,
        @Query("vehicleId") vehicleId: String?,
        @Query("geozoneId") geozoneId: String?,
        @Query("technologyOperationId") technologyOperationId: String?
    ): Call<BaseResp<List<FieldWorkDocument>>>

    /**
     * Like every call here, auth comes from AuthHelper.getValidAuthHeader(), which can block while
     * it refreshes.
     */
    @GET("documents/workers")
    fun getWorkers(@Header("Authorization") auth: String): Call<BaseResp<List<Worker>>>

    /**
     * Each geozone's outline is map.coordinates, as lat/lng objects, not the [longitude, latitude]
     * arrays of tracks.
     */
    @GET("documents/geozones")
    fun getGeozones(@Header("Authorization") auth: String): Call<BaseResp<List<Geozone>>>

    /**
     * Each item is one vehicle's online flag and last point, whose time is in epoch seconds.
     */
    @GET("documents/gps-dashboard")
    fun getGpsDashboard(@Header("Authorization") auth: String): Call<BaseResp<List<VehicleGps>>>

    /** The vehicle's tracks that overlap [from, to]. */
    @GET("documents/tracks-online")
    fun getTracksOnlineByVehicle(
        @Header("Authorization") auth: String,
        @Query("from") from: Long,
        @Query("to") to: Long,
        @Query("vehicleId") vehicleId: Long
    ): Call<BaseResp<List<VehicleTrack>>>

    /** trackIds: comma-joined track ids; one item per document those tracks belong to. */
    @GET("documents/statistic-by-tracks")
    fun getDocumentStatisticByTracks(
        @Header("Authorization") auth: String,
        @Query("trackIds") trackIds: String?
    ): Call<BaseResp<MutableList<StatisticItem>?>>

    /**
     * data is nullable here, so an empty answer may give null rather than an empty list.
     */
    @GET("documents/volume-measures")
    fun getVolumeMeasure(@Header("Authorization") auth: String): Call<BaseResp<MutableList<MeasureTypeItem>?>>

    /** The vehicle's work whose actual dates overlap [periodStart, periodEnd]. */
    @GET("documents/planned-work")
    fun getPlanedWorkByVehicle(
        @Header("Authorization") auth: String,
        @Query("vehicleId") vehicleId: Long,
        @Query("periodStart") periodStart: Long,
        @Query("periodEnd") periodEnd: Long
    ): Call<BaseResp<List<VehicleTask>>>

    /**
     * Vehicles with their company and branch as nested objects; any of them may be null.
     */
    @GET("documents/vehicles")
    fun getVehicleInfo(@Header("Authorization") auth: String): Call<BaseResp<List<Vehicle>>>
}
