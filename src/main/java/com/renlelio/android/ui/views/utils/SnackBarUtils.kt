package com.renlelio.android.ui.views.utils

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.clicks2.ClickDispatcher
import app.ui.compose2.applyInitialMargins
import app.ui.compose2.getColorInt
import app.ui.compose2.runOnNextLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.renlelio.android.account.address_book.AddressBookSupplier1
import com.renlelio.android.basket.presentation.state.TripleActionHandler

object SnackBarUtils {

    /**
     * Builds the snackbar without showing it; onShown and onDismissed are attached through
     * SnackbarCallback.
     */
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
        val snackbarAttributes = Snackbar.F
        val inflater: LayoutInflater

        // Find a suitable parent view
        var currentParent: View? = view
        var snackbarParent: ViewGroup? = null
        // A CoordinatorLayout or the content FrameLayout ends the search; any other FrameLayout
        // overwrites the fallback, so the one nearest the root wins.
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
        // Throws IllegalArgumentException when the walk reaches the root without any match.
        require(snackbarParent != null) { "No suitable parent found from the given view. Please provide a valid view." }
        val parent = snackbarParent as ViewGroup
        val context = parent.context
        inflater = LayoutInflater.from(context)

        val a = context.obtainStyledAttributes(snackbarAttributes)

        val actionLayoutId = a.getResourceId(0, -1)
        val actionTextColorAlphaAttr = a.getResourceId(1, -1)

        // Recycled right after reading, since only the two ids are needed.
        a.recycle()

        // The mtrl layout is used only when both looked-up ids resolve; either one missing (-1)
        // falls back to the design layout.
        val hasActionView = (actionLayoutId != -1) && (actionTextColorAlphaAttr != -1)

        val contentLayoutId = if (hasActionView) {
            R.layout.mtrl_layout_snackbar_include
        } else {
            R.layout.design_layout_snackbar_include
        }

        // attachToRoot is false, so parent only supplies layout params and the view is not added
        // here.
        val contentLayout = inflater.inflate(contentLayoutId, parent, false) as SnackbarContentLayout

        val snackbar = Snackbar(context, parent, contentLayout, contentLayout)

        val snackBarLayout: BaseTransientBottomBar.f_2 = snackbar.i

        (snackBarLayout.getChildAt(0) as SnackbarContentLayout).messageView.text = message

        snackbar.k = duration

        val behavior = object : BaseTransientBottomBar.Behavior() {
            override fun w(child: View): Boolean = type.swipeDismissible()
        }

        // Allow swiping in either direction
        behavior.h = 2

        snackbar.u = behavior

        snackbar.l = true

        val textColor = view.context.getColorInt(R.color.white)

        (snackBarLayout.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
        (snackBarLayout.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(textColor)

        snackBarLayout.backgroundTintList = ColorStateList.valueOf(view.context.getColorInt(type.backgroundColor()))

        val callBack = SnackbarCallback(onShown = onShown, type = type, onDismissed = onDismissed)

        if (snackbar.t == null) {
            snackbar.t = ArrayList()
        }
        snackbar.t.add(callBack)

        val messageView =
            snackBarLayout.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // setTextAppearance can replace the text color, so white is set again after it.
        messageView.setTextAppearance(app.typography.R.style.BodyMediumSans)
        messageView.setTextColor(messageView.context.getColorInt(R.color.white))

        val actionView =
            snackBarLayout.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        actionView.setTextAppearance(app.typography.R.style.BodyMediumSans)
        actionView.setTextColor(actionView.context.getColorInt(R.color.white))

        snackBarLayout.applyInitialMargins(TripleActionHandler(3))

        snackBarLayout.runOnNextLayout(AddressBookSupplier1(snackBarLayout, 8))

        // The action is set up only for UNDO with both actionText and listener given; otherwise
        // the action view stays as inflated.
        if (type.hasAction() && actionText != null && listener != null) {
            val snackbarContentLayout = snackBarLayout.getChildAt(0) as SnackbarContentLayout
            val actionTextView = snackbarContentLayout.actionView

            if (!TextUtils.isEmpty(actionText)) {
                snackbar.E = true

                actionTextView.visibility = View.VISIBLE
                actionTextView.text = actionText

                actionTextView.setOnClickListener(ClickDispatcher(0, snackbar, listener))
            } else {
                // An empty actionText hides the action and drops its listener.
                actionTextView.visibility = View.GONE
                actionTextView.setOnClickListener(null)
                snackbar.E = false
            }
        }

        return snackbar
    }

    enum class Type {
        UNDO, ERROR, DEFAULT;

        /**
         * ERROR never times out; UNDO and DEFAULT use the short length.
         */
        fun duration(): Int {
            return when (this) {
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
                UNDO, DEFAULT -> app.ui.compose2.R.color.primary500
                ERROR -> app.ui.compose2.R.color.interactiveBad500
            }
        }

        fun hasAction(): Boolean = this == UNDO

        /**
         * UNDO skips onDismissed when the action was tapped; every other dismissal, and every
         * event for other types, reports it.
         */
        fun triggerDismissCallback(event: Int): Boolean {
            return when (this) {
                UNDO -> {
                    event != Snackbar.Callback.DISMISS_EVENT_ACTION
                }

                ERROR, DEFAULT -> true
            }
        }
    }
}
