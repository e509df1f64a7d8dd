package app.navigation.args

import app.presenter.base.BaseViewPresenter
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.wishlist.wish_lists.WishListView
import app.ui.stub.ViewTypes

/**
 * Implements WishListView by wrapping every call in an action handed to withView. No method
 * here touches a view directly.
 */
class WishListPresenter() : BaseViewPresenter<WishListView>(), WishListView {
    /**
     * Pairs with SetLoadingAction, which calls showLoading on the target view with the same flag.
     */
    override fun showLoading(show: Boolean) {
        (withView(SetLoadingAction(show)))
    }

    override fun notifyItemsChanged(position: Int) {
        (withView { it.notifyItemsChanged(position) })
    }

    /**
     * Pairs with SetErrorAction, which calls setUnauthorisedVisible on the target view with the same flag.
     */
    override fun setUnauthorisedVisible(visible: Boolean) {
        (withView(SetErrorAction(visible)))
    }

    override fun showCreateDialog() {
        (withView { it.showCreateDialog() })
    }

    override fun showChristmasAnimation() {
        (withView { it.showChristmasAnimation() })
    }

    override fun showErrorDialog() {
        (withView { it.showErrorDialog() })
    }

    override fun updateSnackbarState(showFooter: Boolean) {
        (withView { it.updateSnackbarState(showFooter) })
    }

    override fun openWishListDetail(wishList: WishList?) {
        (withView { it.openWishListDetail(wishList) })
    }

    override fun showSetDefaultDialog(id: String?) {
        (withView { it.showSetDefaultDialog(id) })
    }

    /**
     * Receives the view types built by WishListsLoadMapper, delivered through WishListsConsumer.
     */
    override fun showWishLists(wishLists: List<ViewTypes>?) {
        (withView { it.showWishLists(wishLists) })
    }

    override fun dismissSnackbar() {
        (withView { it.dismissSnackbar() })
    }

    override fun showWishListLimitDialog() {
        (withView { it.showWishListLimitDialog() })
    }

    override fun initAdapter(showFooter: Boolean) {
        (withView { it.initAdapter(showFooter) })
    }

    override fun openUrl(url: String) {
        (withView { it.openUrl(url) })
    }

    override fun notifyDataChanged() {
        (withView { it.notifyDataChanged() })
    }

    override fun reloadWishLists() {
        (withView { it.reloadWishLists() })
    }

    override fun showRemoveDialog(id: String) {
        (withView { it.showRemoveDialog(id) })
    }

    override fun showDeleteDialog(id: String) {
        (withView { it.showDeleteDialog(id) })
    }

    /**
     * Pairs with SetRefreshAction, which calls refreshList on the target view with the same flag.
     */
    override fun refreshList(showFooter: Boolean) {
        (withView(SetRefreshAction(showFooter)))
    }

    override fun showRenameDialog(wishListId: String, currentWishListName: String) {
        (withView { it.showRenameDialog(wishListId, currentWishListName) })
    }

    override fun navigateToSignIn() {
        (withView { it.navigateToSignIn() })
    }

    // The names WishListsPresenter gives these calls.

    fun dismissLoading() = showLoading(false)

    fun hideLoading() = dismissLoading()

    fun dispose() = dismissSnackbar()

    /** The input dialog closes with its text, so no name input is left to clear. */
    fun clearNameInput() = Unit

    fun showAddWishListDialog() = showCreateDialog()

    fun showWishListLimitReached() = showWishListLimitDialog()

    fun showNameRequiredError() = showErrorDialog()

    /** A Christmas term in a list name plays the Christmas animation. */
    fun showRestrictedNameWarning() = showChristmasAnimation()

    /** The footer (create and learn-more) shows only in edit mode. */
    fun setInitialEditMode(isEdit: Boolean) = initAdapter(isEdit)

    fun setEditing(isEdit: Boolean) = refreshList(isEdit)

    fun setSignInVisible(visible: Boolean) = setUnauthorisedVisible(visible)

    fun showError(retry: Runnable?, error: Throwable?) = showRetry(retry, error)
}
