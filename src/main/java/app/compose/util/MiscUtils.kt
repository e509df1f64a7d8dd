/*
 * Small helpers for packing two floats into a Long, scaling such a packed size, linear
 * interpolation, a fast cube root, finding the Application behind a Context, mapping strings
 * through parallel arrays, and appending stack traces to a shared string. Size and times use the
 * same layout, with width in the high 32 bits and height in the low 32.
 */
package app.compose.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.compose.ui.layout.g0_2
import app.util.CoreUtils
import checks.Preconditions
import com.google.android.gms.internal.measurement.P1_2
import geometry.Sizes
import kotlin.math.min
import text.TextFormatter

/**
 * Packs the two provided [Float]s into a single [Long], with [width] in the upper 32 bits.
 */
public fun Size(
    width: Float,
    height: Float,
): Long {
    val widthBits = width.toRawBits().toLong() shl 32
    // Masking stops the sign extension of a negative height from overwriting the width bits.
    val heightBits = height.toRawBits().toLong() and 0xffffffffL
    return widthBits or heightBits
}

public fun logException(e: Exception) {
    try {
        // The length check caps how far the shared string grows. Each trace is cut to 500
        // characters, and any exception raised here is swallowed.
        if (P1_2.g.length < 10000) {
            val stack: String? = Log.getStackTraceString(e)
            val sub = if (stack != null && stack.length > 500) stack.substring(0, 500) else stack
            P1_2.g = P1_2.g + ";" + TextFormatter.format(sub)
        }
    } catch (ignored: Exception) {
    }
}

public fun fastCbrt(value: Float): Float {
    val bits = value.toRawBits().toLong() and 0x1ffffffffL
    val approxBits = (bits / 3).toInt() + 709952852
    var root = Float.fromBits(approxBits)
    // Refine the bit-level estimate with two correction steps
    var iteration = 0
    while (iteration < 2) {
        // Each pass is a Newton step for the cube root, since x - (x - v/x²)/3 equals x - (x³ -
        // v)/(3x²).
        root = root - (root - value / (root * root)) * 0.33333334f
        iteration++
    }
    return root
}

public fun Context.findApplication(): Application {
    if (this is Application) {
        return this
    }

    var context: Context? = this
    // Follows baseContext links through the wrappers; a chain that ends in a non-wrapper without
    // reaching an Application falls through to the exception.
    while (context is ContextWrapper) {
        context = context.baseContext
        if (context is Application) {
            return context
        }
    }

    throw IllegalStateException("Could not find an Application in the given context: $this")
}

public fun lerpFloat(
    min: Float,
    max: Float,
    frac: Float,
): Float {
    return min * (1 - frac) + max * frac
}

public fun times(
    size: Long,
    scaleFactor: Long,
): Long {
    val width = Sizes.width(size)
    val unspecified = g0_2.a
    // The unspecified value g0_2.a is rejected before either half of scaleFactor is read.
    if (scaleFactor == unspecified) {
        Preconditions.throwIllegalState("ScaleFactor is unspecified")
        throw NullPointerException()
    }
    val scaledWidth = Float.fromBits((scaleFactor shr 32).toInt()) * width
    val height = Sizes.height(size)
    if (scaleFactor == unspecified) {
        Preconditions.throwIllegalState("ScaleFactor is unspecified")
        throw NullPointerException()
    }
    return CoreUtils.Size(
        scaledWidth,
        Float.fromBits((scaleFactor and 0xffffffffL).toInt()) * height,
    )
}

public fun lerpInt(
    min: Int,
    max: Int,
    frac: Float,
): Int {
    // With min 10, max 20 and frac 0.25, 2.5 rounds to 3 and the result is 13.
    return min + Math.round((max - min).toDouble() * frac).toInt()
}

public fun lookupMapped(
    from: Array<String?>,
    value: String?,
    to: Array<String?>,
): String? {
    // Only indexes present in both arrays are compared, and the first match wins. No match and a
    // match mapped to null both return null.
    for (index in 0 until min(from.size, to.size)) {
        val fromItem = from.get(index)
        if ((value == null && fromItem == null) || value == fromItem) {
            return to.get(index)
        }
    }

    return null
}
