package app.fieldmap

import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkerUpdateCoroutine(
    private val startTime: Long,
    private val endTime: Long,
    private val viewModel: FieldMapViewModel,
    private val marker: Marker,
    private val isForced: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Note that endTime is passed before startTime here.
        // The updater runs off the main thread and this call suspends until it finishes.
        withContext(Dispatchers.IO) {
            MarkerStateUpdater(endTime, startTime, viewModel, marker, isForced).update(this)
        }
    }
}
