/*
 * Callback passing its stored flag to ProductView.setVisible after a cast.
 */
package app.productview

class SetBooleanAction(val value: Boolean) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val view = p1 as ProductView
        view.setVisible(value)
    }
}
