/*
 * Runs the wrapped action on invoke, whatever the mode is.
 */
package app.banner2

class SwitchableAction(
    val mode: Int,
    val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> action()
            else -> action()
        }
    }
}
