/*
 * Gathers unrelated helpers behind three interfaces and a static companion. It reads the target
 * SDK as text, rethrows a Throwable as a SynchronizationException, and applies an sRGB-to-linear
 * transfer. It also offers string and trace-recording helpers.
 */
package app.timing

import android.content.Context
import androidx.compose.ui.graphics.P_2
import androidx.compose.ui.graphics.colorspace.i_2
import app.perf.TraceRecorder
import app.platform.VersionComponent.TargetSdkProvider
import app.storage.EventDatabase
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.firebase.perf.util.Timer
import kotlin.jvm.internal.r_2

class Utils2 : TargetSdkProvider, i_2, EventDatabase.Function {

    /**
     * An absent application info gives an empty string rather than null.
     */
    override fun getTargetSdk(context: Context): String =
        context.getApplicationInfo()?.targetSdkVersion?.toString().orEmpty()

    /**
     * Never returns normally; a value that is not a Throwable fails the cast with
     * ClassCastException first.
     */
    override fun apply(value: Any?): Any? {
        val exception = value as Throwable
        throw SynchronizationException("Timed out while trying to open db.", exception)
    }

    // sRGB decoding to linear, mirrored for negative values
    override fun e(d: Double): Double {
        // Example: d = -0.02 gives magnitude 0.02, below 0.04045, so the linear branch yields
        // about 0.00155. copySign then restores it to -0.00155.
        val magnitude = if (d < 0.0) -d else d
        return Math.copySign(
            if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
            else magnitude * 0.07739938080495357,
            d
        )
    }

    companion object {
        @JvmStatic
        fun recordTimer(timer: Timer, recorder: TraceRecorder, target: TraceRecorder) {
            // The time goes onto recorder, but target is what gets recorded, in that order.
            recorder.setTime(timer.a())
            TraceRecorders.record(target)
        }

        @JvmStatic
        fun <T : Any?> fail(value: T?): Nothing {
            throw NullPointerException()
        }

        @JvmStatic
        fun concat(prefix: String, middle: String, suffix: String): String =
            StringBuilder(prefix).append(middle).append(suffix).toString()

        @JvmStatic
        fun concat(prefix: String, middle: String, suffix: String, end: String): String =
            StringBuilder(prefix).append(middle).append(suffix).append(end).toString()

        @JvmStatic
        fun append(value: Long, builder: StringBuilder, suffix: String) {
            builder.append(P_2.i(value))
            builder.append(suffix)
        }

        @JvmStatic
        fun appendClassName(analytics: r_2, cls: Class<*>, builder: StringBuilder): String {
            builder.append(analytics.b(cls))
            return builder.toString()
        }
    }
}
