/*
 * View action that sets the share toggle to a stored state.
 */
package app.wishlist.share

internal class ShareToggleUpdate(private val shared: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        view.setShareToggle(shared)
    }
}
