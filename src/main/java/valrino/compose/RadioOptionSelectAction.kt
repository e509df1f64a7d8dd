/*
 * Turns a stored radio index and callback into a Function0 passing that index.
 */
package valrino.compose

class RadioOptionClickAction(
    val radioIndex: Int,
    val onRadioClicked: (Int) -> Unit,
)   : Function0<Unit> {
    override operator fun invoke() {
        onRadioClicked.invoke(radioIndex)
    }
}
