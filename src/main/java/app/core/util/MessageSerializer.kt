/*
 * Collects unrelated helpers in one class with no fields, so no call depends on an earlier one.
 * apply turns a MessagingEvent into bytes, e maps a number through a sign-keeping curve, and the
 * companion offers static helpers for locale formatting, a one-entry service iterator, an
 * unconditional NullPointerException and adding two surface configs to a combination.
 */
package app.core.util

import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.m0_2
import androidx.compose.ui.graphics.colorspace.i_2
import com.google.firebase.messaging.x_2
import events.MessagingEvent
import kotlinx.coroutines.D_2
import services.DefaultService
import transform.Transformer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.Locale
import java.util.ServiceConfigurationError
import kotlin.jvm.internal.Intrinsics

class MessageSerializer : Converters.Converter, Transformer, i_2 {

    override fun apply(value: Any?): Any? {
        // Anything other than a MessagingEvent fails here with ClassCastException before any
        // encoding starts.
        val event = value as MessagingEvent
        val encoder = x_2.a
        val stream = ByteArrayOutputStream()
        try {
            // On IOException the bytes already written are still returned, so a failed encode can
            // yield a short or empty array rather than an error.
            encoder.encode(stream, event)
        } catch (ignored: IOException) {
        }
        return stream.toByteArray()
    }

    // sRGB transfer curve applied to the magnitude, keeping the sign of the input.
    override fun e(value: Double): Double {
        // Working on the magnitude lets one curve serve both signs; copySign puts the sign back,
        // so e(-x) equals -e(x).
        var magnitude = if (value < 0.0) -value else value
        val divisor: Double
        // Worked values: 0.5 takes this branch, 0.5^0.41667 ≈ 0.74915, minus 0.05213 gives
        // 0.69702, divided by 0.94787 gives about 0.7354; 0.001 takes the linear branch and gives
        // 0.001 / 0.07740 ≈ 0.0129.
        if (magnitude >= 0.0031308049535603718) {
            magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
            divisor = 0.9478672985781991
        } else {
            divisor = 0.07739938080495357
        }
        return Math.copySign(magnitude / divisor, value)
    }

    companion object {

        @JvmStatic
        fun format(args: Array<Any?>, count: Int, locale: Locale, pattern: String, expression: String): String {
            // copyOf pads with nulls when count exceeds the array length and truncates when it is
            // shorter, so only the first count arguments reach the pattern.
            val result = String.format(locale, pattern, *args.copyOf(count))
            // expression is only the text used in the exception message if the formatted result is
            // null.
            Intrinsics.checkNotNullExpressionValue(result, expression)
            return result
        }

        @JvmStatic
        fun loadServices(): Iterator<D_2> {
            try {
                // The iterator always yields exactly one DefaultService; any Throwable from
                // building it is rethrown as ServiceConfigurationError, keeping the message and
                // cause.
                return Arrays.asList<D_2>(DefaultService()).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
        }

        @JvmStatic
        fun fail(first: Int, second: Int, type: Class<*>) {
            // All three arguments are ignored; every call ends in this exception.
            throw NullPointerException()
        }

        @JvmStatic
        fun addSurfaceConfigs(
            type: SurfaceConfig.ConfigType,
            size: SurfaceConfig.ConfigSize,
            combination: m0_2,
            secondType: SurfaceConfig.ConfigType,
            secondSize: SurfaceConfig.ConfigSize
        ) {
            // The first type and size pair is added before the second, so the combination receives
            // them in argument order.
            combination.a(SurfaceConfig.create(type, size))
            combination.a(SurfaceConfig.create(secondType, secondSize))
        }
    }
}
