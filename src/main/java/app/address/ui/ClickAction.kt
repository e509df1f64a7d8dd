/*
 * Wraps a no-argument callback so that invoking the wrapper runs it.
 */
package app.address.ui

class ClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
