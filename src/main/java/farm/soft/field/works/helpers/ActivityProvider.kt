package farm.soft.field.works.helpers

import android.app.Activity
import android.content.Context

/** The activity in front (set as each comes to the front) and the context to use: that activity, else the app. */
class ActivityProvider(private val application: Context) {
    @JvmField
    var activity: Activity? = null

    /**
     * Falls back to the application while no activity is set, so the result is never null.
     */
    val context: Context
        get() = activity ?: application
}
