/*
 * Turns an UnresolvedGradient into an Android Drawable. Colours are resolved for the requested
 * mode. The result is a flat ColorDrawable, or a GradientDrawable whose orientation comes from the
 * start-to-end angle snapped into 45-degree bands.
 */
@file:JvmName("BackgroundGradientUtilsKt")

package com.renlelio.android.ui.color

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import com.renlelio.android.core.models.Point

import kotlin.math.atan2

/**
 * Calculates the angle in degrees, from 0 to 359, of the line running from the
 * start point to the end point of the gradient.
 */
private fun UnresolvedGradient.calculateAngle(): Int {
    val startPoint = Point(xStart.toDouble(), yStart.toDouble())
    val endPoint = Point(xEnd.toDouble(), yEnd.toDouble())
    // atan2 gives -180 to 180 degrees; for example, start (0,0) and end (1,1) give 45.
    val angleInDegrees = Math.toDegrees(
        atan2(
            (endPoint.y - startPoint.y),
            (endPoint.x - startPoint.x)
        )
    )

    val newAngle = angleInDegrees.toFloat()
    // Negative angles are moved up by 360, so -90 becomes 270.
    val degreeVal = if (newAngle < 0) newAngle + 360 else newAngle
    // toInt truncates, so 44.9 stays 44 and maps to LEFT_RIGHT.
    return degreeVal.toInt()
}

private fun getOrientation(degrees: Int): GradientDrawable.Orientation {
    // Negative values and anything past 359 fall back to TOP_BOTTOM.
    if (degrees < 0) return GradientDrawable.Orientation.TOP_BOTTOM

    return when {
        degrees in 0..44 -> GradientDrawable.Orientation.LEFT_RIGHT
        degrees in 45..89 -> GradientDrawable.Orientation.BL_TR
        degrees in 90..134 -> GradientDrawable.Orientation.BOTTOM_TOP
        degrees in 135..179 -> GradientDrawable.Orientation.BR_TL
        degrees in 180..224 -> GradientDrawable.Orientation.RIGHT_LEFT
        degrees in 225..269 -> GradientDrawable.Orientation.TR_BL
        degrees in 270..314 -> GradientDrawable.Orientation.TOP_BOTTOM
        degrees in 315..359 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.TOP_BOTTOM
    }
}

fun UnresolvedGradient.createBackground(
    isDarkMode: Boolean,
    cornerRadius: Float? = null
): Drawable {
    val colors = colourList.map {
        it.asAndroidColor(isDarkMode)
    }

    // A single colour with a corner radius still goes through GradientDrawable, because
    // ColorDrawable cannot round its corners.
    return if (colourCount < 2 && cornerRadius == null) {
        ColorDrawable().apply {
            setColor(colors.first())
        }
    } else {
        val angle = calculateAngle()

        GradientDrawable(getOrientation(angle), colors.toIntArray()).apply {
            if (cornerRadius == null) {
                // With no radius the corners are set square.
                this.cornerRadius = 0f
            } else {
                // The eight entries are the x and y radii of the four corners, so every corner
                // gets the same rounding.
                this.cornerRadii = FloatArray(8) { cornerRadius }
            }
        }
    }
}
