package lastpoint

import app.prefs.AppPreferences
import farm.soft.field.works.helpers.api.responses.vehiclegps.LastPoint

/**
 * The vehicle shown in the bottom sheet: its last point and texts. primaryText is the work type,
 * secondaryText the speed and extraText the field of its latest track.
 */
class LastPointInfo(
    @JvmField val vehicleId: Long,
    @JvmField var lastPoint: LastPoint?,
    @JvmField val preferences: AppPreferences
) {
    /**
     * All texts start null and are filled in after construction. lastPoint may be null and can be
     * replaced; vehicleId and preferences stay fixed.
     */
    @JvmField var title: String? = null
    @JvmField var headerText: String? = null
    @JvmField var primaryText: String? = null
    @JvmField var secondaryText: String? = null
    @JvmField var extraText: String? = null
    @JvmField var detailText: String? = null
    @JvmField var infoText: String? = null
    @JvmField var noteText: String? = null
}
