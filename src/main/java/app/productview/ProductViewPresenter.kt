package app.productview

import android.net.Uri
import app.lipstick.FlagLambda
import app.presenter.base.BaseViewPresenter
import com.renlelio.android.ar.ARType
import com.renlelio.android.account.address_book.AddressBookActionHandler
import com.renlelio.android.account.delete_account.DeleteAccountActionLambda
import account.menu.delegate.SimpleAction
import com.renlelio.android.account_mvvm.presentation.CallbackFunction
import com.renlelio.android.account_mvvm.presentation.component.calendar_doors.CalendarDoorsSideEffect
import com.renlelio.android.account_mvvm.presentation.component.calendar_doors.CalendarDoorsUiCallback
import com.renlelio.android.account_mvvm.presentation.component.calendar_doors.DoorSemanticsAndListAction
import com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherLambda
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.ui.model.ar.ArToastType
import com.renlelio.android.ui.model.ar.CalibrationViewType
import com.renlelio.android.ui.model.ar.ColorPickerUiModel
import com.renlelio.android.ui.model.ar.RoundedButtonStyle
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem
import account.callbacks.SwitchedFunction1

/**
 * Implements ProductView itself. Each method wraps its arguments in an action and hands it to
 * withView rather than calling a view directly, so callers can treat the presenter as the view.
 */
class ProductViewPresenter : BaseViewPresenter<ProductView>(), ProductView {
    override fun showProductDetails(product: NewProductDetails) {
        withView(DeleteAccountActionLambda(product, 1))
    }

    override fun updateLabel(label: String?, enabled: Boolean) {
        // The arguments are passed in reverse order to match SetStringFlagAction's constructor,
        // which takes the flag first.
        withView(SetStringFlagAction(enabled, label))
    }

    override fun setLoading(isVisible: Boolean) {
        withView(FlagLambda(1, isVisible))
    }

    override fun applyButtonStyle(style: RoundedButtonStyle, enabled: Boolean) {
        withView(RoundedButtonStyleAction(style, enabled))
    }

    override fun showError() {
        withView(CalendarDoorsUiCallback(2))
    }

    override fun showContent() {
        // Type 0 is the MultiViewAction branch that calls showContent; any other number would run
        // a different view's method.
        withView(MultiViewAction(0))
    }

    override fun setVisible(isVisible: Boolean) {
        withView(SetBooleanAction(isVisible))
    }

    override fun showWishLists(
        wishLists: List<WishList>,
        sku: String,
        productId: String,
        price: String,
        pageType: String
    ) {
        withView(
            DoorSemanticsAndListAction(
                wishLists,
                sku,
                productId,
                price,
                pageType,
                1
            )
        )
    }

    override fun showColorPicker(colorList: List<ColorPickerUiModel>?) {
        withView(coil.disk.b_2(colorList, 3))
    }

    override fun refresh() {
        // Type 0 is the SimpleViewAction branch that calls refresh.
        withView(SimpleViewAction(0))
    }

    override fun showModel(modelUrl: String) {
        // Id 0 is the ProductViewAction branch that passes modelUrl to showModel.
        withView(ProductViewAction(modelUrl, 0))
    }

    override fun showBravaZo(
        bravaZoProductDetails: BravaZoProductDetails,
        topLevelCategory: String,
        fromPDP: Boolean
    ) {
        // topLevelCategory is stored as the action's subCategory field.
        withView(BravaZoAction(bravaZoProductDetails, topLevelCategory, fromPDP))
    }

    override fun dismiss() {
        withView(SimpleAction(1))
    }

    override fun showPlaceholder() {
        withView(coil.compose.c_2(4))
    }

    override fun showWishListAction(action: WLActionItem) {
        withView(AddressBookActionHandler(action, 6))
    }

    override fun setButtonStyle(style: RoundedButtonStyle) {
        withView(SwitchedFunction1(style, 4))
    }

    override fun launchAr(
        bitmapUri: Uri,
        productTitle: String,
        productId: String,
        arType: ARType
    ) {
        // productTitle is carried as LaunchArAction's productName.
        withView(LaunchArAction(bitmapUri, productTitle, productId, arType))
    }

    override fun showToast(toastType: ArToastType) {
        withView(CallbackFunction(toastType, 3))
    }

    override fun showCalibration(calibrationViewType: CalibrationViewType) {
        withView(ShowVoucherLambda(calibrationViewType, 1))
    }

    override fun showCalendarDoors() {
        withView(CalendarDoorsSideEffect(1))
    }


}
