/*
 * Click handler that shows loading, adds the SKU to the wish list through the presenter's
 * repository, then reloads the list and updates the screen with the result.
 */
package com.renlelio.android.wishlist.wish_list_details

import android.view.View
import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.wishlist.WishList
import app.util2.singleIoToMain
import io.reactivex.rxjava3.kotlin.plusAssign

class WishListAddItemClickListener(
    private val presenter: WishListDetailsPresenter,
    private val wishListId: String,
    private val productSkuId: String,
    private val asafProperties: ASAFProperties?,
    private val wishList: WishList,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        presenter.view.showLoading()
        // WishListIdMapper replaces the add response with a fresh fetch of the list. The
        // subscription goes into presenter.disposables so it is disposed along with the
        // presenter's other work.
        presenter.disposables += presenter.repository.addItemToWishList(wishListId, productSkuId, asafProperties = asafProperties)
            .flatMap(WishListIdMapper(wishList, presenter))
            .singleIoToMain()
            .subscribe(
                WishListResponseConsumer(wishList, presenter),
                WishListErrorConsumer(presenter)
            )
    }
}
