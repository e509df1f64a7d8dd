/*
 * View extension helpers for visibility, debounced clicks, text updates, a one-shot layout
 * callback and partial margin updates. The contract blocks tell the compiler that each predicate
 * runs exactly once in place. That lets callers assign vals or smart-cast inside the lambda.
 */
package app.ui.compose2

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

fun View.show() {
    visibility = View.VISIBLE
}

/** INVISIBLE: the view keeps its layout space. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * GONE also frees the view's layout space, unlike invisible.
 */
fun View.hide() {
    visibility = View.GONE
}

@OptIn(ExperimentalContracts::class)
inline fun View.setHiddenIf(predicate: () -> Boolean) {
    contract {
        callsInPlace(predicate, InvocationKind.EXACTLY_ONCE)
    }
    if (predicate()) {
        hide()
    } else {
        show()
    }
}

@OptIn(ExperimentalContracts::class)
inline fun View.setVisibleIf(predicate: () -> Boolean) {
    contract {
        callsInPlace(predicate, InvocationKind.EXACTLY_ONCE)
    }
    if (predicate()) {
        show()
    } else {
        hide()
    }
}

fun View.setSafeClick(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeClick))
}

fun TextView.setTextAndShow(string: String) {
    text = string
    show()
}

@OptIn(ExperimentalContracts::class)
inline fun TextView.setTextIfVisible(sequence: CharSequence?, color: Int?, predicate: () -> Boolean) {
    contract {
        callsInPlace(predicate, InvocationKind.EXACTLY_ONCE)
    }
    if (predicate()) {
        // Null or empty text leaves the current text in place rather than clearing it.
        if (!sequence.isNullOrEmpty()) {
            text = sequence
        }
        if (color != null) {
            setTextColor(color)
        }
        show()
    } else {
        hide()
    }
}

inline fun View.runOnNextLayout(crossinline callback: () -> (Unit)) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing itself after the first call makes the callback fire only on the next global
            // layout.
            callback()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

fun View.setMarginsOrKeep(left: Int?, top: Int?, right: Int?, bottom: Int?) {
    // Throws ClassCastException when the layout params are not MarginLayoutParams. A null argument
    // keeps that side's margin.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
}

/**
 * Left and right margins always stay unchanged.
 */
fun ViewGroup.setVerticalMargins(top: Int? = null, bottom: Int? = null) {
    setMarginsOrKeep(left = null, top = top, bottom = bottom, right = null)
}
