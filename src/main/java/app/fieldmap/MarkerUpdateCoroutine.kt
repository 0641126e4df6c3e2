package app.fieldmap

import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkerUpdateCoroutine(
    private val vehicleId: Long,
    private val pointTime: Long,
    private val viewModel: FieldMapViewModel,
    private val marker: Marker,
    private val isForced: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The updater takes the point time first, then the vehicle id.
        // The updater runs off the main thread and this call suspends until it finishes.
        withContext(Dispatchers.IO) {
            MarkerStateUpdater(pointTime, vehicleId, viewModel, marker, isForced).update(this)
        }
    }
}
