/*
 * Wraps a no-argument action as a Function0, and every kind value runs that action in the same
 * way.
 */
package com.renlelio.android.basket.presentation.state

class CallbackInvoker(val kind: Int, val action: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> action()
            1 -> action()
            else -> action()
        }
    }
}
