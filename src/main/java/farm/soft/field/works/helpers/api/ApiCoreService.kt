package farm.soft.field.works.helpers.api

import farm.soft.field.works.helpers.api.cloudservice.ResponseBranchesStructCloud
import farm.soft.field.works.helpers.api.responses.AuthTokens
import farm.soft.field.works.helpers.api.responses.BaseResp
import farm.soft.field.works.helpers.api.responses.Branch
import farm.soft.field.works.helpers.api.responses.OrganizationData
import farm.soft.field.works.helpers.api.responses.TechnologyOperation
import farm.soft.field.works.helpers.api.responses.userinfo.UserInfoStruct
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** Sign-in and the organization's own data. auth is the value from AuthHelper.getValidAuthHeader(). */
interface ApiCoreService {
    /** A wrong email or password is answered with HTTP 401 (body() is then null). */
    @FormUrlEncoded
    @POST("auth/login")
    fun login(@Field("email") email: String, @Field("password") password: String): Call<AuthTokens>

    /** An unknown or already used refresh token is answered with HTTP 401. */
    @FormUrlEncoded
    @POST("auth/refresh")
    fun refreshToken(@Field("refreshToken") refreshToken: String): Call<AuthTokens>

    /**
     * Not wrapped in BaseResp: the id-to-name map is the answer's own data field.
     */
    @GET("technology-operations")
    fun getTechnologyOperations(@Header("Authorization") auth: String): Call<TechnologyOperation>

    /**
     * Each auth comes from AuthHelper.getValidAuthHeader(), which may block on a refresh, so these
     * calls belong off the main thread.
     */
    @GET("organization")
    fun getOrganization(@Header("Authorization") auth: String): Call<BaseResp<OrganizationData>>

    /**
     * organizationBranch arrives as plain text, not as a Branch object.
     */
    @GET("user-info")
    fun getUserInfo(@Header("Authorization") auth: String): Call<BaseResp<UserInfoStruct>>

    /**
     * Branches with their land plots; getBranches gives only ids and names.
     */
    @GET("branches-cloud")
    fun getBranchesCloud(@Header("Authorization") auth: String): Call<BaseResp<ArrayList<ResponseBranchesStructCloud>>>

    @GET("branches")
    fun getBranches(@Header("Authorization") auth: String): Call<BaseResp<List<Branch>>>
}
