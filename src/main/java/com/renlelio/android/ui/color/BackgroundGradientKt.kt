/*
 * Converts a BackgroundGradient into an UnresolvedGradient, giving every colour the same optional
 * dark colour and copying its points as floats.
 */
@file:JvmName("BackgroundGradientKt")

package com.renlelio.android.ui.color

fun BackgroundGradient.toUnresolvedGradient(colorDark: String? = null): UnresolvedGradient {
    return UnresolvedGradient(
        colours = colors.map { UnresolvedColor(it, colorDark) },
        xStart = startPoint.x.toFloat(),
        xEnd = endPoint.x.toFloat(),
        yStart = startPoint.y.toFloat(),
        yEnd = endPoint.y.toFloat()
    )
}
