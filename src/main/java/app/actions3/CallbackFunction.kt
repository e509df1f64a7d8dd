/*
 * Wraps a no-argument callback, and every type value runs it.
 */
package app.actions3

class CallbackFunction(val type: Int, val action: () -> Unit) : () -> Unit {

    override fun invoke() = when (type) {
        0 -> action()
        else -> action()
    }
}
