package com.renlelio.android.account_mvvm.presentation.advent_calendar

/**
 * One predicate class shared by several owners. kind picks the branch, and target must be the
 * matching type or the cast throws ClassCastException.
 */
class AdventCalendarCallbacks(val target: Any?, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        // A text view's text is missing: null or empty.
        12 -> (target as String?).isNullOrEmpty()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
