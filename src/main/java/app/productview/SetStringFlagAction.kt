/*
 * Callback calling ProductView.updateLabel with the stored text, then the flag.
 */
package app.productview

class SetStringFlagAction(val show: Boolean, val text: String?) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val view = p1 as ProductView
        view.updateLabel(text, show)
    }
}
