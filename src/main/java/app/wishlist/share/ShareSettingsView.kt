/*
 * Operations the presenter calls on the share settings screen; ViewImpl implements them by
 * forwarding through withView.
 */
package app.wishlist.share

import app.mvp.MvpView

interface View : MvpView {
    fun showShareLink(name: String?, url: String)
    fun setShareToggle(isShared: Boolean)
    fun setShareEnabled(shared: Boolean)
    fun showShareState(isShared: Boolean, giftCardEnabled: Boolean)
    fun setShareLoading(shared: Boolean)
    fun setGiftCardToggle(isChecked: Boolean)
}
