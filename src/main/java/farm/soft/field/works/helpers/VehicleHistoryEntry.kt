package farm.soft.field.works.helpers

import com.google.android.gms.maps.model.Marker

/** A vehicle marker waiting for its state update. */
data class VehicleHistoryEntry(
    @JvmField var vehicleId: Long = 0,
    @JvmField var time: Long = 0,
    @JvmField var marker: Marker? = null
)
