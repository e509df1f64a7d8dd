package com.renlelio.android.account_mvvm.presentation

/**
 * One-argument callback shared by several callers; [kind] selects what it does with [target].
 */
class TaggedErrorCallback<T>(private val target: Any, private val kind: Int) : (T) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T) {
        when (kind) {
            // A failed automatic sign-in still goes on to the next screen.
            5 -> (target as () -> Unit)()
            else -> (target as (T) -> Unit)(value)
        }
    }
}
