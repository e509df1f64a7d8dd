package app.wishlist.api

import com.renlelio.android.core.network.body.WishListBody
import com.renlelio.android.wishlist_mvvm.data.network.dto.CreateWishlistBodyDTO
import com.renlelio.android.wishlist_mvvm.data.network.dto.WishListResponseDTO
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * WishlistApi class that contains the contract of calls to the wishlist remote api.
 */

interface WishlistApi {

    /**
     * Get the user wishlists.
     *
     * @param isProductMode: value sent as the productMode query parameter.
     * @param includesImages: whether to return images for the displayed products.
     * @return response containing the user wishlists.
     */
    @GET("v1/wishlists")
    suspend fun getWishlists(@Query("productMode") isProductMode: Boolean,
                             @Query("includesImages") includesImages: Boolean): WishListResponseDTO

    /**
     * Create a new wishlist.
     *
     * @param wishListBody: body to be sent with the request to create a new wishlist.
     * @return response containing the created wishlist.
     */
    @POST("v1/wishlists")
    suspend fun createWishlist(@Body wishListBody: CreateWishlistBodyDTO): WishListResponseDTO

    /**
     * Add new items to an existing wishlist.
     *
     * @param wishListBody: body containing the items to add to a wishlist.
     * @param wishListId: identifier of the wishlist within which to add the items.
     * @param isLite: value sent as the lite query parameter.
     * @param fetchAsafProducts: value sent as the asaf query parameter.
     * @return response containing the updated wishlist.
     */
    @POST("v1/wishlists/{wishListId}/items")
    suspend fun addItemsToWishlist(@Body wishListBody: WishListBody,
                                   @Path("wishListId") wishListId: String,
                                   @Query("lite") isLite: Boolean,
                                   @Query("asaf") fetchAsafProducts: Boolean): WishListResponseDTO

    /**
     * Remove an item from an existing wishlist.
     *
     * @param wishListId: identifier of the wishlist to be modified.
     * @param skuId: identifies the product to be removed.
     * @param isLite: value sent as the lite query parameter.
     * @param fetchAsafProducts: value sent as the asaf query parameter.
     * @param fabricSku: value sent as the fabricSku query parameter.
     * @param legType: value sent as the legType query parameter.
     * @return response containing the updated wishlist.
     */
    @DELETE("v1/wishlists/{wishListId}/items/{skuId}")
    suspend fun removeItemFromWishlist(@Path("wishListId") wishListId: String,
                                       @Path("skuId") skuId: String,
                                       @Query("lite") isLite: Boolean,
                                       @Query("asaf") fetchAsafProducts: Boolean,
                                       @Query("fabricSku") fabricSku: String,
                                       @Query("legType") legType: String): WishListResponseDTO
}
