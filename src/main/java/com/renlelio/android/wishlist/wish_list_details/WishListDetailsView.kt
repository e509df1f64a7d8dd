/*
 * The MVP view contract for wish list details: adding an item to the basket, with a callback that
 * receives an AddToBasketActionModel, and navigating to the basket, sign-in and the address book.
 */
package com.renlelio.android.wishlist.wish_list_details

import android.os.Bundle
import com.renlelio.android.core.models.basket.BasketTrackerModel
import com.renlelio.android.product_common.models.NewProductDetails
import app.mvp.MvpView
import wishlist.AddToBasketActionModel

interface WishListDetailsView : MvpView {
    fun addToBasket(
        skuId: String,
        imageUrl: String,
        analyticsModel: BasketTrackerModel,
        delay: Long,
        newProductDetails: NewProductDetails,
        onAddToBasket: (AddToBasketActionModel) -> Unit
    )

    fun navigateToBasket()

    fun navigateToSignIn()

    fun navigateToAddressBook(bundle: Bundle)
}
