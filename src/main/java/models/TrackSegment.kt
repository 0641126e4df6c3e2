package models

import java.util.Date

/** One track of a document on its timeline. */
class TrackSegment {
    @JvmField
    var beginDate: Date = Date()

    @JvmField
    var endDate: Date = Date()

    @JvmField
    var typeId: Int = 0
}
