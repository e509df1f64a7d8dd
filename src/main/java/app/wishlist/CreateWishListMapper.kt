/*
 * Checks a create-wish-list response. On success it appends a new, empty local WishList to the
 * repository's cached lists, then passes the response on unchanged. On failure it throws, which
 * moves the chain to its error path.
 */
package app.wishlist

import wishlistdata.WishListsRepository
import app.account2.ErrorResponse
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.functions.Function

class CreateWishListMapper(private val repository: WishListsRepository) :
    Function<WishListResponse, WishListResponse> {

    override fun apply(wishListResponse: WishListResponse): WishListResponse {
        // Success needs both conditions: no error message (null or empty) and the exact lowercase
        // message "created". Anything else, even with an empty error message, becomes an
        // ApiException.
        if (wishListResponse.errorInfo.errorMessage.isNullOrEmpty() && wishListResponse.message == "created") {
            val wishList =
                WishList(wishListResponse.id, wishListResponse.name, arrayListOf())
            // Assigns a new concatenated list rather than adding in place, so the new list always
            // comes last.
            repository.wishLists = repository.wishLists + listOf(wishList)
        } else {
            throw ApiException(ErrorResponse(wishListResponse.errorInfo.errorMessage))
        }
        return wishListResponse
    }
}
