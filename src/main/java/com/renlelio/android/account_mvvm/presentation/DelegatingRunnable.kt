/*
 * A Runnable that invokes action on run; both type branches do the same thing.
 */
package com.renlelio.android.account_mvvm.presentation

class DelegatingRunnable(private val type: Int,
                         private val action: () -> Unit) : Runnable {
    override fun run() = when (type) {
        0 -> action.invoke()
        else -> action.invoke()
    }
}
