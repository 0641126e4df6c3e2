package app.core

import app.fieldmap.FieldMapViewModel
import app.fieldmap.MapEventListener
import com.google.android.gms.location.LocationServices
import farm.soft.field.works.helpers.AppContextHolder
import farm.soft.field.works.screens.main.view.MainActivity

/** Runs after a permission check; kind 20 (location granted) moves the map to the device's last location. */
class ActivityRef(private val screen: FieldMapViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 20) {
            // The cast throws if the current activity is not MainActivity.
            val activity = AppContextHolder.provider.activity as MainActivity
            // The listener fires on failure as well, and the result may be null when no location
            // is cached.
            LocationServices.getFusedLocationProviderClient(activity).lastLocation
                .addOnCompleteListener(MapEventListener(screen))
        }
    }
}
