/*
 * On each animation frame, moves a window-hosted view horizontally. It writes the animated value
 * into the x of the layout params, then hands those params back for a relayout.
 */
package app.overlay

import android.animation.ValueAnimator
import android.view.View
import android.view.WindowManager
import com.solraren.android.analytics.internal.features.clientmode.ui.overlay.a_2

public class FabAnimationListener(
    public val fabParams: WindowManager.LayoutParams,
    public val overlayWindow: a_2,
    public val fabLayout: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue must be a Float. toInt truncates it, so 12.7 becomes 12.
        fabParams.x = (animation.animatedValue as Float).toInt()
        // Changing x has no effect until the params are passed back through updateViewLayout.
        overlayWindow.c.updateViewLayout(fabLayout, fabParams)
    }
}
