package daypicker

/** A picked day of the month; start and end bound it in epoch seconds. */
class DayPickerEvent(
    @JvmField val day: Int,
    @JvmField val start: Long?,
    @JvmField val end: Long?
)
