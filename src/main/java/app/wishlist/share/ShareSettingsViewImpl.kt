/*
 * Implements View by passing each call through withView from BaseViewPresenter, either as a lambda
 * or as one of the small update classes such as ShareToggleUpdate. Both forms forward the
 * arguments unchanged.
 */
package app.wishlist.share

import app.presenter.base.BaseViewPresenter

class ViewImpl : BaseViewPresenter<View>(), View {
    override fun showShareLink(name: String?, url: String) {
        withView { it.showShareLink(name, url) }
    }

    override fun setShareToggle(isShared: Boolean) {
        withView(ShareToggleUpdate(isShared))
    }

    override fun setShareEnabled(shared: Boolean) {
        withView(ShareFlagUpdate(shared))
    }

    override fun showShareState(isShared: Boolean, giftCardEnabled: Boolean) {
        withView(ShareStateUpdate(isShared, giftCardEnabled))
    }

    override fun setShareLoading(shared: Boolean) {
        withView { it.setShareLoading(shared) }
    }

    override fun setGiftCardToggle(isChecked: Boolean) {
        withView { it.setGiftCardToggle(isChecked) }
    }
}
