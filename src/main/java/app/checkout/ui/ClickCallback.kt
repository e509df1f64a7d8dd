/*
 * Wraps a no-argument action as a function object; every value of kind, listed or not, runs the
 * same action.
 */
package app.checkout.ui

class ClickCallback(val kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> action()
            1 -> action()
            2 ->
                action()
            3 -> action()
            else -> action()
        }
    }
}
