package app.wishlist.share

import app.navigation.args.SetFlagAction
import app.presenter.base.BaseViewPresenter
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountDateTimeCallback
import com.renlelio.android.wishlist.wish_list_details.BooleanViewAction

/**
 * Implements every View call by wrapping its arguments in an action object and passing it to
 * withView. It never calls a view directly.
 */
class ViewImpl : BaseViewPresenter<View>(), View {
    override fun showShareLink(name: String?, url: String) {
        withView(ManageAccountDateTimeCallback(name, url, 1))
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
        withView(BooleanViewAction(1, shared))
    }

    override fun setGiftCardToggle(isChecked: Boolean) {
        withView(SetFlagAction(1, isChecked))
    }
}
