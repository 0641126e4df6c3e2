/*
 * Installs the app-wide context provider at start, before any activity or other reader of
 * AppContextHolder.provider runs.
 */
package farm.soft.field.works

import android.app.Application
import farm.soft.field.works.helpers.ActivityProvider
import farm.soft.field.works.helpers.AppContextHolder

class FieldWorksApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.provider = ActivityProvider(this)
    }
}
