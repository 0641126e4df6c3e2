/*
 * A mutable row model whose properties are all @JvmField vars, so Java code reads and writes them
 * directly. String fields start empty, optional ids and resource ids start null, numbers start at
 * zero, and each instance gets its own empty lists.
 */
package fields

import farm.soft.field.works.helpers.api.responses.document.VehicleTrack
import models.TrackSegment

/** A row of the field-work documents list: a branch header or one document. Colours and drawables are resource ids. */
class FieldDetails {
    @JvmField var id: Long = 0
    @JvmField var header = false
    @JvmField var name = ""
    @JvmField var description = ""
    @JvmField var iconVisible = false
    @JvmField var firstBadgeText = ""
    @JvmField var secondBadgeText = ""
    /**
     * The badge, icon and background fields are nullable Ints that stay null until a caller sets
     * them.
     */
    @JvmField var firstBadgeBackground: Int? = null
    @JvmField var secondBadgeBackground: Int? = null
    @JvmField var firstBadgeTextColor: Int? = null
    @JvmField var secondBadgeTextColor: Int? = null
    @JvmField var iconRes: Int? = null
    @JvmField var backgroundColor: Int? = null
    @JvmField var branchId: Long? = null
    @JvmField var branchName = ""
    @JvmField var lastUpdateUserId: Long? = null
    @JvmField var lastUpdateUserName = ""
    @JvmField var workerId: Long? = null
    @JvmField var workerName = ""
    /**
     * number is the only String field that can be set to null; it starts as an empty string.
     */
    @JvmField var number: String? = ""
    @JvmField var vehicleName = ""
    @JvmField var equipmentName = ""
    @JvmField var updatedDate = ""
    @JvmField var date = ""
    @JvmField var plannedVolume = 0.0
    @JvmField var fuelText = ""
    @JvmField var areaText = ""
    @JvmField var distanceText = ""
    @JvmField var subtitle = ""
    @JvmField var spentFuel = ""
    @JvmField var remainedFuel = ""
    @JvmField var maxSpeed = ""
    @JvmField var workTime = ""
    @JvmField var startTime = ""
    @JvmField var endTime = ""
    @JvmField var duration = ""
    @JvmField var vehicleTracks = ArrayList<VehicleTrack>()
    /**
     * This field has the ArrayList type that FieldWorkTimeLineView.setTracks takes, and that
     * method copies the list rather than keeping it.
     */
    @JvmField var trackSegments = ArrayList<TrackSegment>()
}
