/*
 * A custom View that draws a light grey background and then one full-height bar for each
 * TrackSegment. setTracks copies the segments into its own list and requests a redraw. onDraw maps
 * each segment's begin and end linearly onto the width, between the earliest begin and the latest
 * end.
 */
package farm.soft.field.works.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import models.TrackSegment

/**
 * The work timeline of a field-work document: each track segment is a bar over its time span,
 * coloured by its track type, between the first start and the last end.
 */
class FieldWorkTimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val tracks = ArrayList<TrackSegment>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setTracks(segments: ArrayList<TrackSegment>) {
        tracks.clear()
        tracks.addAll(segments)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = Color.LTGRAY
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        // An empty list returns here, leaving only the grey background. minOfOrNull is null only
        // in that case, so maxOf below never sees an empty list.
        val start = tracks.minOfOrNull { it.beginDate.time } ?: return
        val end = tracks.maxOf { it.endDate.time }
        // A zero span, when every begin and end is the same instant, is raised to 1 so there is no
        // division by zero; those bars then have zero width.
        val span = (end - start).coerceAtLeast(1L).toFloat()
        // Bars are drawn in list order, so a later overlapping segment covers an earlier one.
        for (track in tracks) {
            // floorMod keeps the index within 0..5 for any typeId, including negative ones; for
            // example, 7 picks colour 1 and -1 picks colour 5.
            paint.color = TYPE_COLORS[Math.floorMod(track.typeId, TYPE_COLORS.size)]
            canvas.drawRect(
                (track.beginDate.time - start) / span * width,
                0f,
                (track.endDate.time - start) / span * width,
                height.toFloat(),
                paint
            )
        }
    }

    private companion object {
        val TYPE_COLORS = intArrayOf(
            Color.GRAY, Color.rgb(76, 175, 80), Color.rgb(255, 193, 7),
            Color.rgb(244, 67, 54), Color.rgb(33, 150, 243), Color.rgb(0, 150, 136)
        )
    }
}
