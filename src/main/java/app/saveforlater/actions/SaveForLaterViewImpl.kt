/*
 * View-state proxy that implements the save-for-later view by forwarding every call to withView
 * from the base presenter. Each method wraps its arguments in a lambda and hands it to withView.
 * Most methods use an inline lambda; two use the named AddToBasketLambda and WebSkuLambda classes.
 * BaseViewPresenter decides whether and when each lambda reaches an actual view.
 */
package app.saveforlater.actions

import android.os.Bundle
import android.view.View
import app.presenter.base.BaseViewPresenter
import app.ui.stub.ViewTypes
import com.renlelio.android.core.models.basket.BasketTrackerModel
import com.renlelio.android.product_common.models.NewProductDetails
import wishlist.AddToBasketActionModel
import wishlist.WLItemDetailUiModel

class SaveForLaterViewImpl : BaseViewPresenter<SaveForLaterView>(), SaveForLaterView {

    override fun addToBasket(
        skuId: String,
        imageUrl: String,
        analyticsModel: BasketTrackerModel,
        quantity: Long,
        newProductDetails: NewProductDetails,
        onAddToBasket: (AddToBasketActionModel) -> Unit
    ) {
        // The arguments are held in the lambda object, so the same call can be applied to
        // whichever view withView passes it.
        withView(AddToBasketLambda(skuId, imageUrl, analyticsModel, quantity, newProductDetails, onAddToBasket))
    }

    override fun showAddToBasketAction(addToBasketActionModel: AddToBasketActionModel) {
        withView { it.showAddToBasketAction(addToBasketActionModel) }
    }

    override fun navigateToBasket() {
        withView { it.navigateToBasket() }
    }

    override fun showWebSkuDialog(position: Int, webSku: String) {
        // WebSkuLambda takes webSku before position, the reverse of this method's order, and swaps
        // them back when invoked.
        withView(WebSkuLambda(webSku, position))
    }

    override fun showProducts(products: List<ViewTypes>) {
        withView { it.showProducts(products) }
    }

    override fun setRemoveClickListener(listener: View.OnClickListener, productUiModel: WLItemDetailUiModel) {
        withView { it.setRemoveClickListener(listener, productUiModel) }
    }

    override fun showEmptyState() {

        withView { it.showEmptyState() }
    }

    override fun navigateToSignIn() {
        withView { it.navigateToSignIn() }
    }

    override fun navigateToAddressBook(bundle: Bundle) {
        withView { it.navigateToAddressBook(bundle) }
    }

    override fun showProductImage(imageUrl: String) {
        withView { it.showProductImage(imageUrl) }
    }

    override fun showContent() {
        withView { it.showContent() }
    }

    override fun stopLoading() {
        withView { it.stopLoading() }
    }

}
