/*
 * View action that pushes the share-enabled flag to a view.
 */
package app.wishlist.share

internal class ShareFlagUpdate(private val isChecked: Boolean) : (View) -> Unit {

    override fun invoke(view: View) {
        view.setShareEnabled(isChecked)
    }
}
