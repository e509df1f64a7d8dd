/*
 * View action that shows the share state and gift-card state together.
 */
package app.wishlist.share

internal class ShareStateUpdate(private val shared: Boolean, private val giftCardEnabled: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        view.showShareState(shared, giftCardEnabled)
    }
}
