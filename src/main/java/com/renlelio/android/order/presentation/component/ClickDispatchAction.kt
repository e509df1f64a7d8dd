/*
 * Wraps a callback as a Function0 whose invoke runs the callback once, and every mode value
 * reaches that same call.
 */
package com.renlelio.android.order.presentation.component

class ClickDispatchAction(
    private val mode: Int,
    private val action: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        when (this.mode) {
            0 -> this.action.invoke()
            1 -> this.action.invoke()
            2 -> this.action.invoke()
            else -> this.action.invoke()
        }
    }
}
