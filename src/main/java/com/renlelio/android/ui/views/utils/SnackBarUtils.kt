/*
 * Builds a styled Material Snackbar for one of three kinds and returns it unshown. createSnackbar
 * picks a parent by walking up from the given view, makes the snackbar, then recolors and restyles
 * its message and action views, installs a swipe behavior and a SnackbarCallback, zeroes the
 * bottom margin, and adds an action for UNDO. Type holds the per-kind rules: duration, swipe
 * dismissal, background color, whether an action exists, and whether a dismissal reaches the
 * caller.
 */
package com.renlelio.android.ui.views.utils

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.compose2.applyInitialMargins
import app.ui.compose2.getColorInt
import app.ui.compose2.runOnNextLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import androidx.core.view.WindowInsetsCompat
import app.ui.compose2.InitialMargin

object SnackBarUtils {

    fun createSnackbar(
        view: CoordinatorLayout,
        message: String,
        type: Type,
        actionText: String? = null,
        listener: View.OnClickListener? = null,
        onShown: (Snackbar) -> Unit,
        onDismissed: (Snackbar) -> Unit
    ): Snackbar {
        val duration = type.duration()

        // Find a suitable parent view
        var currentParent: View? = view
        var snackbarParent: ViewGroup? = null
        // The walk stops at the first CoordinatorLayout or at the content FrameLayout; any other
        // FrameLayout is kept as a fallback, and a later one up the tree replaces it.
        while (currentParent != null) {
            if (currentParent is CoordinatorLayout) {
                snackbarParent = currentParent
                break
            }
            if (currentParent is FrameLayout) {
                if (currentParent.id == android.R.id.content) {
                    snackbarParent = currentParent
                    break
                }
                // Otherwise remember it as a fallback
                snackbarParent = currentParent
            }
            currentParent = if (currentParent != null) {
                val p = currentParent.parent
                if (p is View) p else null
            } else {
                null
            }
        }
        // Throws IllegalArgumentException when the walk finds neither layout.
        require(snackbarParent != null) { "No suitable parent found from the given view. Please provide a valid view." }
        val parent = snackbarParent as ViewGroup
        val context = parent.context
        // make() inflates the content layout into this parent: the mtrl layout when the theme
        // has the snackbar button and text styles, else the design one.
        val snackbar = Snackbar.make(context, parent, message, duration)

        // The casts here and below expect the snackbar view to be a FrameLayout whose first child
        // is a SnackbarContentLayout.
        val snackBarLayout = snackbar.view as FrameLayout

        (snackBarLayout.getChildAt(0) as SnackbarContentLayout).messageView.text = message

        snackbar.setDuration(duration)

        val behavior = object : BaseTransientBottomBar.Behavior() {
            // ERROR returns false, and as it is also indefinite it stays until dismissed in code.
            override fun canSwipeDismissView(child: View): Boolean = type.swipeDismissible()
        }

        // Allow swiping in either direction
        behavior.setSwipeDirection(2)

        snackbar.setBehavior(behavior)

        // True stops the snackbar from adding the gesture navigation inset to its bottom margin.
        snackbar.setGestureInsetBottomIgnored(true)

        val textColor = view.context.getColorInt(R.color.white)

        (snackBarLayout.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
        (snackBarLayout.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(textColor)

        // Background comes from Type, e.g. red-toned interactiveBad500 for ERROR.
        snackBarLayout.backgroundTintList = ColorStateList.valueOf(view.context.getColorInt(type.backgroundColor()))

        val callBack = SnackbarCallback(onShown = onShown, type = type, onDismissed = onDismissed)

        snackbar.addCallback(callBack)

        val messageView =
            snackBarLayout.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // The text appearance is set first because it can reset the color, so white is applied
        // again after it.
        messageView.setTextAppearance(app.typography.R.style.BodyMediumSans)
        messageView.setTextColor(messageView.context.getColorInt(R.color.white))

        val actionView =
            snackBarLayout.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        actionView.setTextAppearance(app.typography.R.style.BodyMediumSans)
        actionView.setTextColor(actionView.context.getColorInt(R.color.white))

        // Applied now and again after the next layout pass, so the bottom margin is zero in both.
        snackBarLayout.applyInitialMargins(::dropBottomMargin)

        snackBarLayout.runOnNextLayout { snackBarLayout.applyInitialMargins(::dropBottomMargin) }

        // Only UNDO gets an action, and only when both text and listener are given; otherwise the
        // action view keeps what make() gave it.
        if (type.hasAction() && actionText != null && listener != null) {
            val snackbarContentLayout = snackBarLayout.getChildAt(0) as SnackbarContentLayout
            val actionTextView = snackbarContentLayout.actionView

            // Empty text hides the action view and clears any action instead of showing a blank
            // button.
            if (!TextUtils.isEmpty(actionText)) {
                actionTextView.visibility = View.VISIBLE
                actionTextView.text = actionText

                // The listener runs, then the snackbar is dismissed with DISMISS_EVENT_ACTION.
                snackbar.setAction(actionText, listener)
            } else {
                actionTextView.visibility = View.GONE
                actionTextView.setOnClickListener(null)
                snackbar.setAction(null, null)
            }
        }

        return snackbar
    }

    /**
     * Sets the bottom margin to 0 and keeps the others; the cast expects margin layout params.
     */
    private fun dropBottomMargin(view: View, insets: WindowInsetsCompat, initialMargin: InitialMargin) {
        // Drop the bottom margin, keep the others
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0)
        view.requestLayout()
    }

    enum class Type {
        UNDO, ERROR, DEFAULT;

        fun duration(): Int {
            return when (this) {
                // ERROR stays until dismissed, while the others time out after the short duration.
                UNDO, DEFAULT -> Snackbar.LENGTH_SHORT
                ERROR -> Snackbar.LENGTH_INDEFINITE
            }
        }

        fun swipeDismissible(): Boolean {
            return when (this) {
                UNDO, DEFAULT -> true
                ERROR -> false
            }
        }

        fun backgroundColor(): Int {
            return when (this) {
                // Color resource ids, turned into color ints by getColorInt in createSnackbar.
                UNDO, DEFAULT -> app.ui.compose2.R.color.primary500
                ERROR -> app.ui.compose2.R.color.interactiveBad500
            }
        }

        fun hasAction(): Boolean = this == UNDO

        fun triggerDismissCallback(event: Int): Boolean {
            return when (this) {
                // For UNDO an action tap hides the dismissal, so the caller's onDismissed means
                // undo was not chosen; e.g. a timeout still reports it.
                UNDO -> {
                    event != Snackbar.Callback.DISMISS_EVENT_ACTION
                }

                ERROR, DEFAULT -> true
            }
        }
    }
}
