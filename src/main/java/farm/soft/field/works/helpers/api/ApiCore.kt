package farm.soft.field.works.helpers.api

import android.os.Handler
import android.os.Looper
import farm.soft.field.works.R
import farm.soft.field.works.helpers.AppContextHolder
import java.io.IOException
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The API server's address is the string resource api_base_url, or the system property
 * fieldworks.api.url when it is set.
 */
object ApiCore {
    /**
     * One client for every Retrofit instance and for the reachability check, so they share its
     * connection pool.
     */
    private val client = OkHttpClient()

    fun baseUrl(): String =
        System.getProperty("fieldworks.api.url") ?: AppContextHolder.provider.context.getString(R.string.api_base_url)

    /**
     * Built anew on each call, so a changed property or resource takes effect on the next request.
     */
    fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun getService(): ApiCoreService = retrofit().create(ApiCoreService::class.java)

    /** Tries the server off the main thread, then runs success if it answered, else failure, on the main thread. */
    fun isInternetAvailableF(success: Function0<*>, failure: Function0<*>) {
        val url = baseUrl()
        thread {
            val reachable = try {
                // Any HTTP answer, even an error status, counts as reachable; only an IOException
                // counts as not.
                client.newCall(Request.Builder().url(url).head().build()).execute().close()
                true
            } catch (e: IOException) {
                false
            }
            // Posted to the main looper so success and failure may touch views.
            Handler(Looper.getMainLooper()).post { if (reachable) success.invoke() else failure.invoke() }
        }
    }
}
