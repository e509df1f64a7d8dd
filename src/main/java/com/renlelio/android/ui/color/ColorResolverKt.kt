@file:JvmName("ColorResolverKt")

package com.renlelio.android.ui.color

import android.graphics.Color
import android.graphics.ColorSpace

import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.core.graphics.ColorUtils

import com.renlelio.android.ui.R

import kotlin.math.pow

import app.compose.AppTheme

/**
 * This will handle all the resolving the unresolved colours from the content
 * Each gradient contains a list of colours, which in turn can contain the colour
 * for dark mode
 * <p>
 * If a light sky blue is used in the content and we want to convert it to a dark mode overlay
 * we have to darken it.
 */

@ColorInt
fun UnresolvedColor.asAndroidColor(isDarkMode: Boolean): Int {
    return if (isDarkMode) {
        darkModeColor?.let {
            Color.parseColor(it)
        } ?: run {
            // Generated dark colours are cached by the light colour string, so each is converted
            // once. An explicit darkModeColor bypasses the cache. Color.parseColor throws on an
            // unparseable string.
            darkColorCache[lightModeColor] ?: Color.parseColor(lightModeColor).generateDarkModeColor().also {
                darkColorCache[lightModeColor] = it
            }
        }
    } else {
        Color.parseColor(lightModeColor)
    }
}

/**
 * The default reads the theme, so this must run inside composition.
 */
@Composable
fun UnresolvedColor.asColor(isDarkMode: Boolean = AppTheme.colors.isDark): ComposeColor {
    return ComposeColor(asAndroidColor(isDarkMode))
}

fun UnresolvedColor.asDarkModeColor(): ComposeColor {
    return ComposeColor(asAndroidColor(true))
}

fun UnresolvedColor.asLightModeColor(): ComposeColor {
    return ComposeColor(asAndroidColor(false))
}
/**
 * When a GradientDrawable is created we need an array of all possible colour values we are going
 * to use in our gradient. We resolve that here
 * <p>
 * The gradient runs from the start offset to the end offset
 */
@Composable
fun UnresolvedGradient.createBrush(): Brush {
    // Each stop resolves through the theme's dark setting. The offsets are used as given, in
    // pixels of the drawn area.
    val colors = colourList.map { it.asColor() }
    val offsetStart = Offset(xStart, yStart)
    val offsetEnd = Offset(xEnd, yEnd)
    return Brush.linearGradient(
        colors = colors,
        start = offsetStart,
        end = offsetEnd,
    )
}

/**
 * This generates a dark mode colour from a light mode colour. We can use colour spaces
 * Here we use the Lab colorspace and invert the lightness
 */

private fun @receiver:ColorInt Int.generateDarkModeColor(): Int {
    // Only lightness is inverted, so L 90 becomes L 10 with a and b kept. A pale colour turns dark
    // with the same hue. The result from XYZToColor is fully opaque.
    val cie = Color.valueOf(this)
    // this takes the colour and transforms it to LAB which is nice to work with
    val lab = cie.convert(ColorSpace.get(ColorSpace.Named.CIE_LAB))
    // the components are the raw values from each parameter, so L, A and B
    val components = lab.components
    // this luminosity is a value from 0 to 100, so to darken it we invert it
    components[0] = 100 - components[0]

    // this converts it from the LAB space to the XYZ space
    val darkModeColor = components.xyzFromLab
    return ColorUtils.XYZToColor(darkModeColor[0], darkModeColor[1], darkModeColor[2])
}

/**
 * This converts the Lab values into XYZ values, scaled by the reference white.
 */
private val FloatArray.xyzFromLab: DoubleArray
    get() {
        // Compute f, starting with the luminance-related term.
        val fY = (this[0] + 16.0) / 116.0
        // The divisors 500 and 200 come from the CIE Lab to XYZ definitions for a and b.
        val fX = this[1] / 500.0 + fY
        val fZ = fY - this[2] / 200.0

        // Compute xyz
        val x = if (fX.pow(3) > 0.008856) fX.pow(3) else (116.0 * fX - 16.0) / 903.3
        // 903.3 * 0.008856 is about 8, the lightness where the linear and cubic parts meet.
        val y =
            if (this[0] > 903.3 * 0.008856) {
                ((this[0] + 16.0) / 116.0).pow(3)
            } else {
                this[0] / 903.3
            }
        val z = if (fZ.pow(3) > 0.008856) fZ.pow(3) else (116.0 * fZ - 16.0) / 903.3

        // Compute XYZ by scaling xyz by reference white
        val components = doubleArrayOf(x * 95.047, y * 100.0, z * 108.883)
        // Scaling to D65 white with Y = 100 gives the ranges XYZToColor expects.
        return components
    }

val Int.contrastingTextColour: Int
    @ColorInt
    get() {
        return Color.valueOf(this).let {
            if (it.luminance() > 0.5f) R.color.dark_light_text else R.color.white
        }
    }

private const val DARK_THRESHOLD = 0.6f
private val darkColorCache = mutableMapOf<String, Int>()
