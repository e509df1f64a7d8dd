/*
 * Standalone helpers for bit tricks, rounding, unsigned conversion, encoding float samples as
 * characters, joining lists, null checks and unwrapping Hilt component holders. No state is
 * declared at top level, so each function works only from its arguments and the objects it calls.
 * getComponent is the only recursive one: it walks nested holders until it reaches a component.
 */
package app.compose.util

import androidx.compose.foundation.layout.B_2
import androidx.compose.ui.text.font.G_2
import androidx.compose.ui.text.font.t_2
import androidx.compose.ui.text.font.u_2
import dagger.hilt.internal.GeneratedComponent as Component
import dagger.hilt.internal.GeneratedComponentManager as ComponentHolder
import kotlin.math.ceil
import kotlin.math.floor
import names.Name
import names.QualifiedName

public fun createFontFamily(
    resId: Int,
    weight: u_2,
): G_2 {
    return G_2(resId, weight, 0, t_2(), 0)
}

/**
 * Smears the highest set bit into every lower position, then subtracts the value shifted right by
 * one to keep only that bit. For 11 (1011) the smear gives 1111 (15), and 15 - 7 = 8. A negative
 * input smears to all ones and gives Long.MIN_VALUE.
 */
public fun highestOneBit(value: Long): Long {
    if (value == 0L) return 0L

    var working = value
    working = working or (working ushr 1)
    working = working or (working ushr 2)
    working = working or (working ushr 4)
    working = working or (working ushr 8)
    working = working or (working ushr 16)
    working = working or (working ushr 32)
    return working - (working ushr 1)
}

/**
 * Encodes [floats] between [min] and [max] as one character each, spreading the range over 60 steps
 * upwards from 'A'. Values equal to [max] become '}', and '.' and '\' swap places.
 */
public fun encodeSamples(
    floats: FloatArray,
    min: Float,
    max: Float,
): String {
    val count = floats.size
    val resultBuilder = StringBuilder()
    val range = max - min
    // Split the range into 60 equal steps
    val step = range / 60f

    for (index in 0 until count) {
        // With min 0 and max 60 each step is 1, so 2.5 floors to 2 and becomes 'C'.
        var char: Char =
            (floor((floats[index] - min) / step).toInt() + 65).toChar()

        if (floats[index] == max) char = '}'

        when (char) {
            '.' -> char = '\\'
            '\\' -> char = '.'
        }

        resultBuilder.append(char)
    }

    return resultBuilder.toString()
}

fun logFloats(floats: FloatArray) {
    val count = floats.size
    if (count == 0) return

    for (index in floats.indices) {
        val float = floats[index]
        val formatted = String.format("%.2f", float)
    }
}

public fun childName(
    name: String,
    parent: QualifiedName,
): QualifiedName {
    return parent.child(Name.of(name))
}

public fun requireNonNull(
    value: Any?,
    message: String?,
) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

// Rounds away from zero, then flips the sign.
public fun negatedRoundAwayFromZero(value: Float): Int {
    // For 2.3 ceil gives 3 and the result is -3; for -2.3 floor gives -3 and the result is 3.
    return (if (value >= 0f) ceil(value) else floor(value)).toInt() * -1
}

// Bit 0x1 of [defaults] selects the ", " separator, bit 0x20 drops [transform].
public fun joinListToString(
    list: List<*>,
    separator: String,
    transform: ((Any?) -> CharSequence)?,
    defaults: Int,
): String {
    var itemSeparator = separator
    var itemTransform = transform
    // For [1, "a", null] with bit 0x1 set the result is "1, a, null", because a null element goes
    // through StringBuilder's CharSequence overload, which writes "null".
    if ((defaults and 1) != 0) {
        itemSeparator = ", "
    }
    if ((defaults and 0x20) != 0) {
        itemTransform = null
    }
    val builder = StringBuilder()
    builder.append("")
    val size = list.size
    var appended = 0
    for (index in 0 until size) {
        val element = list[index]
        if (++appended > 1) {
            builder.append(itemSeparator)
        }
        if (itemTransform != null) {
            builder.append(itemTransform(element))
        } else if (element == null || element is CharSequence) {
            builder.append(element as CharSequence?)
        } else if (element is Char) {
            builder.append(element)
        } else {
            builder.append(element.toString())
        }
    }
    builder.append("")
    return builder.toString()
}

// Unwraps component holders until a component is reached, then casts it to [type].
public fun getComponent(
    type: Class<*>,
    holder: Any,
): Any? {
    // type.cast throws ClassCastException when the component is not an instance of type.
    if (holder is Component) {
        return type.cast(holder)
    }
    if (holder !is ComponentHolder<*>) {
        throw IllegalStateException(
            "Given component holder ${holder.javaClass} does not implement ${Component::class.java} or ${ComponentHolder::class.java}",
        )
    }
    // The holder's component may itself be a holder, so the recursion repeats until it finds a
    // component or an unsupported object.
    return getComponent(type, holder.generatedComponent())
}

// Reads [value] as an unsigned 64-bit number.
public fun unsignedToDouble(value: Long): Double {
    // A logical shift by 11 leaves at most 53 bits, which a Double holds exactly. Scaling by 2048
    // restores their place and the low 11 bits are added back, so -1 reads as a value near 2^64
    // rather than -1.
    return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
}

public fun checkElementsNotNull(
    count: Int,
    elements: Array<out Any?>,
) {
    // Only the first count elements are checked; a count larger than the array throws
    // ArrayIndexOutOfBoundsException.
    for (index in 0 until count) {
        if (elements[index] == null) {
            throw NullPointerException(B_2.e("at index ", index))
        }
    }
}
