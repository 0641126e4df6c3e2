/*
 * Shows the no-connection layout, with a retry button handled by DialogClickListener built from
 * this activity and 10. It also registers itself with AppContextHolder's provider on each resume.
 */
package farm.soft.field.works.screens.nointernet

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.geozone.ui.DialogClickListener
import farm.soft.field.works.R
import farm.soft.field.works.helpers.AppContextHolder

class NoInternetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_internet)
        findViewById<View>(R.id.retryButton)!!.setOnClickListener(DialogClickListener(this, 10))
    }

    override fun onResume() {
        super.onResume()
        AppContextHolder.provider.activity = this
    }
}
