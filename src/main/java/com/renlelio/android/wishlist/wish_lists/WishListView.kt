/*
 * Declares the calls a presenter can make on the wish-list screen: filling and refreshing the
 * list, switching the edit footer and snackbar state, showing dialogs and animations, and
 * navigating. The nested Mode enum holds whether the list is being viewed or edited.
 */
package com.renlelio.android.wishlist.wish_lists

import com.renlelio.android.core.models.wishlist.WishList
import app.ui.stub.ViewTypes
import app.mvp.MvpView

interface WishListView : MvpView {

    fun initAdapter(showFooter: Boolean)

    fun notifyItemsChanged(position: Int)

    fun refreshList(showFooter: Boolean)

    fun showCreateDialog()

    fun showChristmasAnimation()

    fun showErrorDialog()

    fun dismissSnackbar()

    fun updateSnackbarState(showFooter: Boolean)

    fun openWishListDetail(wishList: WishList?)

    fun showSetDefaultDialog(id: String?)

    fun showWishLists(wishLists: List<ViewTypes>?)

    fun showWishListLimitDialog()

    fun setUnauthorisedVisible(visible: Boolean)

    fun openUrl(url: String)

    fun notifyDataChanged()

    fun reloadWishLists()

    fun showRemoveDialog(id: String)

    fun showDeleteDialog(id: String)

    fun showLoading(show: Boolean)
    fun showRenameDialog(wishListId: String, currentWishListName: String)

    fun navigateToSignIn()

    /**
     * In the fragment, the list footer is shown only in Edit mode.
     */
    enum class Mode { View, Edit }
}
