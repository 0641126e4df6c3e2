package app.fieldmap

import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class MarkerUpdateCoroutine(
    private val startTime: Long,
    private val endTime: Long,
    private val viewModel: FieldMapViewModel,
    private val marker: Marker,
    private val isForced: Boolean,
) {
    suspend fun run() {
        // Note that endTime is passed before startTime here.
        val coroutine = MarkerStateUpdater(endTime, startTime, viewModel, marker, null, isForced)
        // The updater runs in the given context and this call suspends until it finishes.
        withContext(
            E1.F_2.b,
            (coroutine as suspend CoroutineScope.() -> Unit)
        )
    }
}
