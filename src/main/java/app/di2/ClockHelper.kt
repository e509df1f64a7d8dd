/*
 * Supplies wall-clock time to WorkManager, creates concurrent maps when used as a Gson object
 * constructor, and offers small numeric helpers. It has no fields, so one instance can serve every
 * caller.
 */
package app.di2

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import androidx.work.Clock
import androidx.core.util.Preconditions
import com.google.gson.internal.ObjectConstructor
import com.google.ar.sceneform.math.Vector3
import java.util.concurrent.ConcurrentHashMap

class ClockHelper : Clock, ObjectConstructor<Any> {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
    // protobuf-lite's empty message-info factory; protobuf keeps MessageInfoFactory package-private.
    fun messageInfoFor(type: Class<*>): Any = error("This should never be called.")
    fun isSupported(type: Class<*>): Boolean = false
    override fun construct(): Any =
        ConcurrentHashMap<Any, Any>()

    companion object {
        // Example: value 224 with offset 5 shifts to 7, and the 0x1F mask then keeps five bits,
        // giving 7.
        @JvmStatic
        fun extractBits(value: Int, offset: Int): Int = (value shr offset) and 0x1F
    }

    fun toDpSize(view: View?): Vector3 {
        Preconditions.checkNotNull(view, "Parameter \"view\" was null.")
        // Pixels divided by xdpi/160 give dp. With width 500 and xdpi 320 that is 250 dp, which
        // the division by 250 below turns into 1.0.
        val xDp = view!!.width / (Resources.getSystem().displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)
        val yDp = view.height / (Resources.getSystem().displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)
        return Vector3(
            xDp / 250f,
            yDp / 250f,
            0f
        )
    }
}
