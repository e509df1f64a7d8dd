/*
 * Lets the user pick a colour and size for a wish list product and hands the choice back to the
 * previous screen. The lazily built adapter sends size and colour clicks, and the open state of
 * the colour panel, to the presenter. addSkuToWishList closes this screen with a ResultArgs whose
 * type is ADD or REMOVE. updateTitle labels the first button by the same rule, so the label
 * matches the result that is sent.
 */
package com.renlelio.android.wishlist.dialog

import android.os.Bundle
import com.renlelio.android.wishlist.R
import elmelia.ElmeLiaWishListBaseFragment
import app.wishlist.elmelia.ElmeLiaWishListPresenter
import app.wishlist.elmelia.ElmeLiaWishListView
import app.wishlist.elmelia.ElmeLiaWishListViewImpl
import app.navigation.NavResultArgs
import app.productselection.ProductSelectionAdapterItem
import app.util2.popBackStackWithResult

class WishListElmeLiaPickerFragment :
    ElmeLiaWishListBaseFragment<ElmeLiaWishListPresenter, ElmeLiaWishListView, ElmeLiaWishListViewImpl>(),
    ElmeLiaWishListView {

    /**
     * Built on first access through getAdapter rather than at construction, so presenter,
     * cellSizeProvider and imageLoader are read only at that point.
     */
    private val lazyAdapter: ProductSelectionAdapterItem by lazy {
        ProductSelectionAdapterItem(
            cellSizeProvider = cellSizeProvider,
            onSizeClick = presenter::onSizeSelected,
            onColourSelected = presenter::onColourSelected,
            isOpenColorStatus = { presenter.openColorStatus },
            setOpenColorStatus = { presenter.openColorStatus = it },
            picassoImageLoader = imageLoader,
            showColorTitle = false,
            isInteractive = false
        )
    }

    override fun getAdapter(): ProductSelectionAdapterItem = lazyAdapter

    override fun addSkuToWishList(childSku: String, color: String, size: String) {
        // Conditions are checked in order, and OK text wins over wish list membership. A null
        // product makes let yield null, and null == true is false, so the choice falls through to
        // ADD. With shouldShowOkText false and containsProduct true, the type is REMOVE.
        val type = when {
            //if we display Ok, we always Add
            presenter.shouldShowOkText -> ResultArgs.Type.ADD

            //otherwise we check if current product is in WishList to decide
            presenter.colorSizeModel.product?.let { product ->
                presenter.wishListUtils.containsProduct(
                    presenter.wishLists,
                    product, false)
            } == true -> ResultArgs.Type.REMOVE

            else -> ResultArgs.Type.ADD
        }

        navController.popBackStackWithResult(
            ResultArgs(
                type, childSku, color, size
            )
        )
    }

    override fun updateTitle() {
        // Must keep the same conditions as addSkuToWishList, or a button reading Add could send
        // REMOVE.
        binding.firstButton.setText(
            getString(
                when {
                    presenter.shouldShowOkText -> R.string.ok
                    presenter.colorSizeModel.product?.let {
                        presenter.wishListUtils.containsProduct(
                            wishLists = presenter.wishLists,
                            product = it,
                            hasOutfitProducts = false
                        )
                    } == true -> R.string.remove_button_text
                    else -> R.string.add
                }
            )
        )
    }

    class ResultArgs(
        val type: Type,
        val childSku: String,
        val color: String,
        val size: String
    ) : NavResultArgs() {

        enum class Type {
            ADD,
            REMOVE
        }

        override fun toBundle(): Bundle = Bundle().apply {
            putString("type", type.toString())
            putString("childSku", childSku)
            // The this@ResultArgs qualifier is needed because apply makes the Bundle the receiver,
            // and a bare size would resolve to the Bundle's own size().
            putString("color", this@ResultArgs.color)
            putString("size", this@ResultArgs.size)
        }
    }
}
