package app.button2

import android.animation.TimeInterpolator

/**
 * Turns the progress animator's 0..1 run into the spinner's rotation in degrees, one full turn per
 * cycle.
 */
class ProgressInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = input * 360f
}
