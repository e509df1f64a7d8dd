/*
 * Deferred view command that stores a rating, a product id and an optional brand, image URL and
 * title. When invoked, it casts its target to WishListDetailsView2 and calls showFennoTia with
 * them.
 */
package com.renlelio.android.wishlist.wish_list_details

import com.renlelio.android.core.models.fennoTia.Rating

class ShowRatingAction(
    private val rating: Rating,
    private val productId: String,
    private val brand: String?,
    private val imageUrl: String?,
    private val title: String?
) : (Any) -> Unit {

    override fun invoke(view: Any) {
        (view as WishListDetailsView2).showFennoTia(rating, productId, brand, imageUrl, title)
    }
}
