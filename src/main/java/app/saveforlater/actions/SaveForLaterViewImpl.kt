package app.saveforlater.actions

import android.os.Bundle
import android.view.View
import app.presenter.base.BaseViewPresenter
import app.presenter.base.LambdaAdapter
import app.ui.stub.ViewTypes
import com.renlelio.android.account_mvvm.presentation.TaggedErrorCallback
import com.renlelio.android.account_mvvm.presentation.advent_calendar.LambdaDispatcher
import com.renlelio.android.account_mvvm.presentation.component.calendar_doors.CalendarDoorsUiCallback
import com.renlelio.android.account_mvvm.presentation.voucher.component.VoucherActionDispatcher
import com.renlelio.android.core.models.basket.BasketTrackerModel
import com.renlelio.android.pdp.presentation.component.ComponentActionLambda
import com.renlelio.android.product_common.models.NewProductDetails
import account.menu.delegate.SimpleAction
import account.menu.delegate.ViewCallback
import wishlist.AddToBasketActionModel
import wishlist.WLItemDetailUiModel

/**
 * Presenter-side view. Each call is wrapped in a callback object and handed to withView instead of
 * touching a view directly.
 */
class SaveForLaterViewImpl : BaseViewPresenter<SaveForLaterView>(), SaveForLaterView {

    override fun addToBasket(
        skuId: String,
        imageUrl: String,
        analyticsModel: BasketTrackerModel,
        quantity: Long,
        newProductDetails: NewProductDetails,
        onAddToBasket: (AddToBasketActionModel) -> Unit
    ) {
        withView(AddToBasketLambda(skuId, imageUrl, analyticsModel, quantity, newProductDetails, onAddToBasket))
    }

    override fun showAddToBasketAction(addToBasketActionModel: AddToBasketActionModel) {
        // Several methods reuse callback classes from other features with a numeric code; class
        // and code are passed as a pair here.
        withView(ViewCallback(addToBasketActionModel, 8))
    }

    override fun navigateToBasket() {
        withView(CalendarDoorsUiCallback(14))
    }

    override fun showWebSkuDialog(position: Int, webSku: String) {
        // WebSkuLambda expects webSku before position, the reverse of this method's parameters.
        withView(WebSkuLambda(webSku, position))
    }

    override fun showProducts(products: List<ViewTypes>) {
        withView(LambdaDispatcher(products, 9))
    }

    override fun setRemoveClickListener(listener: View.OnClickListener, productUiModel: WLItemDetailUiModel) {
        // The listener and product are passed together so the listener stays tied to that product.
        withView(
            LambdaAdapter(
                2,
                listener,
                productUiModel
            )
        )
    }

    override fun showEmptyState() {

        withView(SimpleAction(4))
    }

    override fun navigateToSignIn() {
        withView(VoucherActionDispatcher(5))
    }

    override fun navigateToAddressBook(bundle: Bundle) {
        withView(TaggedErrorCallback(bundle, 10))
    }

    override fun showProductImage(imageUrl: String) {
        withView(ComponentActionLambda(imageUrl, 1))
    }

}
