/*
 * Installs insets listeners that turn system insets into view margins on top of each view's
 * original margins. applyInitialMargins records the starting margins once, wraps the callback and
 * makes sure insets get dispatched, now or on attach. The other helpers only choose the action and
 * the sides. Because the base margins are fixed at install time, rerunning the listener on each
 * insets change never stacks insets.
 */
package app.ui.compose2

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.applyInitialMargins(function: (View, WindowInsetsCompat, InitialMargin) -> Unit) {
    // Views without MarginLayoutParams count as having zero margins here.
    val initialMargin = InitialMargin(
        left = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        top = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        right = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        bottom = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    )
    // A view holds one such listener, so a later call on the same view replaces this one.
    val insetsListener = InsetsListenerWrapper(function, initialMargin)
    ViewCompat.setOnApplyWindowInsetsListener(this, insetsListener)
    // A detached view would not get the request, so it is sent on attach; the attach listener
    // stays registered, so later re-attaches request insets again.
    if (isAttachedToWindow) requestApplyInsets() else addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.requestApplyInsets()
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    })
}

fun View.applyInsetMargins(
    insets: Insets,
    initialMargin: InitialMargin,
    applyLeft: Boolean,
    applyTop: Boolean,
    applyRight: Boolean,
    applyBottom: Boolean
) {
    // Example: a top inset of 24 px and an initial top of 8 px give a top margin of 32. Sides
    // whose flag is false pass null and keep their current margin.
    setMarginsOrKeep(
        left = if (applyLeft) insets.left + initialMargin.left else null,
        top = if (applyTop) insets.top + initialMargin.top else null,
        right = if (applyRight) insets.right + initialMargin.right else null,
        bottom = if (applyBottom) insets.bottom + initialMargin.bottom else null
    )
}

fun ViewGroup.applyMarginInsets(applyTop: Boolean = false, applyBottom: Boolean = false) {
    this.applyInitialMargins(
        MarginInsetsAction(
            insetsType = WindowInsetsCompat.Type.systemBars(),
            applyLeft = false,
            applyRight = false,
            applyTop = applyTop,
            applyBottom = applyBottom
        )
    )
}

/** Start and end margins from the system bars' insets (left and right in a left-to-right layout). */
fun View.applyMarginInsets(start: Boolean = false, end: Boolean = false) {
    // The direction is read when the insets arrive, since it is not resolved before the view is
    // attached.
    this.applyInitialMargins { view, insets, initialMargin ->
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        MarginInsetsAction(
            insetsType = WindowInsetsCompat.Type.systemBars(),
            applyLeft = if (isRtl) end else start,
            applyRight = if (isRtl) start else end,
            applyTop = false,
            applyBottom = false
        )(view, insets, initialMargin)
    }
}

/**
 * The listener sits on the first view, so its initial margin is used for all views; an empty array
 * throws NoSuchElementException.
 */
fun applyMarginInsetsToViews(views: Array<View>, applyTop: Boolean = false, applyBottom: Boolean = false) {
    views.first().applyInitialMargins(
        ApplyMarginsToViewsAction(
            insetsType = WindowInsetsCompat.Type.systemBars(),
            views = views,
            applyLeft = false,
            applyRight = false,
            applyTop = applyTop,
            applyBottom = applyBottom
        )
    )
}

/**
 * The top margin becomes the bar inset plus a fixed dimension, with bottom kept. The current
 * margin is not read, so repeated calls do not accumulate.
 */
fun ViewGroup.applySystemBarsMargin(systemBarsInsets: Insets) {
    setVerticalMargins(
        top = systemBarsInsets.top + this.resources.getDimensionPixelSize(
            R.dimen.home_screen_top_margin
        ),
        bottom = null
    )
}
