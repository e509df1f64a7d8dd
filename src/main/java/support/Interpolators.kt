package support

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/**
 * Interpolators the views share: the loading indicator turns at a steady speed.
 */
object Interpolators {
    @JvmField
    val progressRotation: Interpolator = LinearInterpolator()
}
