package app.navigation.args

import app.presenter.base.BaseViewPresenter
import app.productview.MultiViewAction
import app.productview.ProductViewAction
import app.compose.ui.SemanticsOrWishListAction
import com.renlelio.android.account.address_book.AddressBookActionHandler
import com.renlelio.android.account_mvvm.presentation.component.calendar_doors.CalendarDoorsUiCallback
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountFunction
import com.renlelio.android.account_mvvm.presentation.voucher.component.VoucherCheckFunction
import com.renlelio.android.account_mvvm.presentation.voucher.component.VoucherContentDescriptionAction
import com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherLambda
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.golden_ticket.presentation.ViewPaddingSetter
import com.renlelio.android.pdp.presentation.component.SemanticsOrWishListLambda
import com.renlelio.android.pdp.presentation.component.ViewActionLambda
import com.renlelio.android.plp.SetLoadingAction2
import com.renlelio.android.wishlist.wish_lists.WishListView
import account.menu.delegate.ViewCallback
import coil.compose.d_2
import app.ui.stub.ViewTypes

/**
 * Implements WishListView by wrapping every call in an action object handed to withView. No method
 * here touches a view directly.
 */
class WishListPresenter() : BaseViewPresenter<WishListView>(), WishListView {
    /**
     * Pairs with SetLoadingAction, which calls E0 on the target view with the same flag.
     */
    override fun E0(isLoading: Boolean) {
        (withView(SetLoadingAction(isLoading)))
    }

    override fun E1(size: Int) {
        (withView(ViewPaddingSetter(size, 2)))
    }

    /**
     * Pairs with SetErrorAction, which calls K0 on the target view with the same flag.
     */
    override fun K0(error: Boolean) {
        (withView(SetErrorAction(error)))
    }

    override fun M0() {
        (withView(CalendarDoorsUiCallback(20)))
    }

    override fun N0() {
        (withView(VoucherCheckFunction(5)))
    }

    override fun Q1() {
        (withView(SemanticsOrWishListLambda(1)))
    }

    /**
     * Kind 0 routes the flag to WishListView.U1. Any other kind would cast the target to
     * ShareSettingsView.
     */
    override fun U1(over13: Boolean) {
        (withView(SetFlagAction(0, over13)))
    }

    override fun V1(wishList: WishList) {
        (withView(AddressBookActionHandler(wishList, 13)))
    }

    override fun X(key: String) {
        (withView(VoucherContentDescriptionAction(key, 3)))
    }

    /**
     * Receives the view types built by WishListsLoadMapper, delivered through WishListsConsumer.
     */
    override fun Y1(wishLists: List<ViewTypes>) {
        (withView(ShowVoucherLambda(wishLists, 9)))
    }

    override fun Z1() {
        (withView(ManageAccountFunction(12)))
    }

    override fun g1() {
        (withView(d_2(14)))
    }

    override fun g2(isLoading: Boolean) {
        (withView(SetLoadingAction2(1, isLoading)))
    }

    override fun h(url: String) {
        (withView(ViewCallback(url, 12)))
    }

    override fun i0() {
        (withView(MultiViewAction(8)))
    }

    override fun i1(id: String) {
        (withView(ViewActionLambda(id, 2)))
    }

    override fun p0(id: String) {
        (withView(ProductViewAction(id, 3)))
    }

    /**
     * Pairs with SetRefreshAction, which calls q1 on the target view with the same flag.
     */
    override fun q1(refreshing: Boolean) {
        (withView(SetRefreshAction(refreshing)))
    }

    override fun y1(wishListId: String, currentWishListName: String) {
        (withView(SemanticsOrWishListAction(wishListId, currentWishListName, 1)))
    }
}
