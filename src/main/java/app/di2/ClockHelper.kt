package app.di2

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import androidx.work.Clock
import checks.Preconditions
import com.google.android.gms.internal.measurement.MessageInfo
import com.google.android.gms.internal.measurement.MessageInfoFactory
import com.google.gson.internal.ObjectConstructor
import scale.ViewScale
import java.util.concurrent.ConcurrentHashMap

class ClockHelper : Clock, MessageInfoFactory, ObjectConstructor<Any> {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
    override fun messageInfoFor(type: Class<*>): MessageInfo = error("This should never be called.")
    override fun isSupported(type: Class<*>): Boolean = false
    override fun construct(): Any =
        ConcurrentHashMap<Any, Any>()

    companion object {
        @JvmStatic
        fun extractBits(value: Int, offset: Int): Int = (value shr offset) and 0x1F
    }

    fun toDpSize(view: View?): ViewScale {
        Preconditions.checkNotNull(view, "Parameter \"view\" was null.")
        val xDp = view!!.width / (Resources.getSystem().displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)
        val yDp = view.height / (Resources.getSystem().displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)
        return ViewScale(
            xDp / 250f,
            yDp / 250f,
            0f
        )
    }
}
