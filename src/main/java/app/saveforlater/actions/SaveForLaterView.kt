/*
 * View contract for the save-for-later screen. It adds calls to the wish-list details view for
 * showing products, an empty state, content, a product image, the add-to-basket action and a
 * web-SKU dialog, for setting the removal undo listener and for stopping loading.
 */
package app.saveforlater.actions

import android.view.View
import app.ui.stub.ViewTypes
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView
import wishlist.AddToBasketActionModel
import wishlist.WLItemDetailUiModel

interface SaveForLaterView : WishListDetailsView {

    fun showAddToBasketAction(addToBasketActionModel: AddToBasketActionModel)

    fun showWebSkuDialog(position: Int, webSku: String)

    fun showProducts(products: List<ViewTypes>)

    fun setRemoveClickListener(listener: View.OnClickListener, productUiModel: WLItemDetailUiModel)

    fun showEmptyState()

    fun showProductImage(imageUrl: String)

    fun showContent()

    fun stopLoading()
}
