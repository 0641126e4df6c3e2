package farm.soft.field.works.helpers

import farm.soft.field.works.helpers.api.responses.document.VehicleTrack

/** The tag of a vehicle marker: the vehicle, when the marker was last set, and its track state. */
class MarkerTagInformation {
    @JvmField
    var vehicleId: Long? = null

    /**
     * Defaults to 0, unlike the nullable fields beside it.
     */
    @JvmField
    var time: Long = 0

    @JvmField
    var typeId: Int? = null

    @JvmField
    var track: VehicleTrack? = null
}
