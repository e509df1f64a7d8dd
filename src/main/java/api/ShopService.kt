/*
 * Declares the shop's Retrofit endpoints for search, products, stock, wish lists, baskets,
 * addresses, reviews, orders, rewards and payment cards, from which a Retrofit instance generates
 * the implementation. All but two methods return a Single of the raw Response<ResponseBody>. The
 * request is sent only when the Single is subscribed, and HTTP error statuses arrive as a normal
 * emission rather than an error, so callers check the status and parse and close the body
 * themselves. reportReview and recordExperimentImpression suspend instead and return the same raw
 * Response inside a coroutine. Paths are relative and resolve against the Retrofit base URL, and
 * several endpoints share a path, differing only in HTTP method or query parameters.
 */
package api

import com.renlelio.android.core.models.ReportRequestBody
import com.renlelio.android.core.models.ReviewFeedbackRequestBody
import com.renlelio.android.core.network.body.AddBasketItemsRequest
import com.renlelio.android.core.network.body.AddSyriTraItemRequestBody
import com.renlelio.android.core.network.body.AddressRequestBody
import com.renlelio.android.core.network.body.Auth0User
import com.renlelio.android.core.network.body.BasketBody
import com.renlelio.android.core.network.body.ChangeItemRequestBody
import com.renlelio.android.core.network.body.Customer
import com.renlelio.android.core.network.body.ExperimentManagedImpressionBody
import com.renlelio.android.core.network.body.GiftCardsState
import com.renlelio.android.core.network.body.HandoverBody
import com.renlelio.android.core.network.body.MarketingPreferences
import com.renlelio.android.core.network.body.ProductsCardsRequest
import com.renlelio.android.core.network.body.ReservationRequestDetails
import com.renlelio.android.core.network.body.WishListBody
import com.renlelio.android.wishlist_mvvm.data.network.dto.CreateWishlistBodyDTO
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ShopService {

    /**
     * The version string is substituted as the first path segment and everything else goes in the
     * query; sortBy and correctQuery are left out of the URL when null. facetId is marked encoded,
     * so its value is inserted exactly as given and the caller must already have percent-escaped
     * it.
     */
    @GET("{version}/search")
    fun searchProducts(
        @Path("version") bffVersion: String,
        @Query("q") keyword: String,
        @Query("page") page: Int,
        @Query("pageSize")pageSize: Int,
        @Query("sortBy")sortBy: String?,
        @Query("facetId",encoded = true) facet: String,
        @Query("configVersion") configVersion: String,
        @Query("correctQuery") correctQuery: Boolean?
    ): Single<Response<ResponseBody>>

    /**
     * Shares its path with browseProductsWithFacet but sends no facetId parameter at all; a null
     * sortBy is likewise dropped from the query.
     */
    @GET("{version}/search/browse")
    fun browseProducts(
        @Path("version") bffVersion: String,
        @Query("categoryId") categoryId: String,
        @Query("page") page: Int,
        @Query("pageSize")pageSize: Int,
        @Query("sortBy")sortBy: String?,
        @Query("configVersion") configVersion: String
    ): Single<Response<ResponseBody>>

    /**
     * Unlike browseProducts, facetId is always sent and, as in searchProducts, must be pre-encoded
     * by the caller.
     */
    @GET("{version}/search/browse")
    fun browseProductsWithFacet(
        @Path("version") bffVersion: String,
        @Query("categoryId") categoryId: String,
        @Query("page") page: Int,
        @Query("pageSize")pageSize: Int,
        @Query("sortBy")sortBy: String?,
        @Query("facetId",encoded = true) facet: String,
        @Query("configVersion") configVersion: String
    ): Single<Response<ResponseBody>>

    @GET("v3/customer")
    fun getCustomer(): Single<Response<ResponseBody>>

    /**
     * The fixed Activity-Name header is added to every request from this method, next to the two
     * required query parameters.
     */
    @GET("v2/stock")
    @Headers("Activity-Name:1")
    fun getStock(
            @Query("productCode") productCode: String,
            @Query("productId") productId: String
    ): Single<Response<ResponseBody>>

    @PUT("v1/membership/preferences")
    fun updateMembershipPreferences(@Body customer: Customer): Single<Response<ResponseBody>>

    /**
     * Booleans are rendered as true or false in the query string, so the asaf parameter is always
     * present whichever value is passed.
     */
    @GET("v1/wishlists/{id}")
    fun getWishList(@Path("id") id: String,
                    @Query("asaf") fetchAsafProducts: Boolean): Single<Response<ResponseBody>>

    /**
     * Shares the v1/wishlists path with getWishListsInProductMode; which shape of list comes back
     * is selected only by the query flags sent.
     */
    @GET("v1/wishlists")
    fun getWishListSummaries(
            @Query("lite") isLite: Boolean,
            @Query("asaf") fetchAsafProducts: Boolean
    ): Single<Response<ResponseBody>>

    @GET("v1/wishlists")
    fun getWishListsInProductMode(
            @Query("productMode") isProductMode: Boolean,
            @Query("includesImages") includesImages: Boolean
    ): Single<Response<ResponseBody>>

    @GET("v1/products/barcode/{barcode}")
    fun getProductByBarcode(@Path("barcode") barcode: String): Single<Response<ResponseBody>>

    @POST("v1/wishlists")
    fun createWishList(@Body wishListBody: CreateWishlistBodyDTO): Single<Response<ResponseBody>>

    /**
     * Updates reuse the creation body type but POST to the list's own path instead of using PUT.
     */
    @POST("v1/wishlists/{wishListId}")
    fun updateWishList(
            @Body wishListBody: CreateWishlistBodyDTO,
            @Path("wishListId") wishListId: String): Single<Response<ResponseBody>>

    @POST("v1/wishlists/{wishListId}/items")
    fun addWishListItems(
            @Body wishListBody: WishListBody,
            @Path("wishListId") wishListId: String,
            @Query("lite") isLite: Boolean,
            @Query("asaf") fetchAsafProducts: Boolean): Single<Response<ResponseBody>>

    @PUT("v1/wishlists/{wishListId}/items/{skuId}")
    fun updateWishListItem(@Path("wishListId") wishListId: String,
                           @Path("skuId") skuId: String,
                           @Body changeItemRequestBody: ChangeItemRequestBody): Single<Response<ResponseBody>>

    /**
     * fabricSku and legType are non-null, so both are always sent together with the lite and asaf
     * flags; removeSyriTraItemByFabric adds the same pair when removing saved items.
     */
    @DELETE("v1/wishlists/{wishListId}/items/{skuId}")
    fun deleteWishListItem(@Path("wishListId") wishListId: String,
                           @Path("skuId") skuId: String,
                           @Query("lite") isLite: Boolean,
                           @Query("asaf") fetchAsafProducts: Boolean,
                           @Query("fabricSku") fabricSku: String,
                           @Query("legType") legType: String): Single<Response<ResponseBody>>

    @DELETE("v1/wishlists/{wishListId}")
    fun deleteWishList(
            @Path("wishListId") wishListId: String): Single<Response<ResponseBody>>

    /**
     * Addresses are read and added on the collection path, and changed or removed on the path
     * keyed by addressID.
     */
    @GET("v3/customer/addresses")
    fun getAddresses(): Single<Response<ResponseBody>>

    @POST("v3/customer/addresses")
    fun addAddress(@Body body: AddressRequestBody): Single<Response<ResponseBody>>

    @PUT("v3/customer/addresses/{addressID}")
    fun updateAddress(@Body body: AddressRequestBody,
                      @Path("addressID") addressID: String): Single<Response<ResponseBody>>

    @DELETE("v3/customer/addresses/{addressID}")
    fun deleteAddress(@Path("addressID") addressID: String): Single<Response<ResponseBody>>

    /**
     * Takes a raw RequestBody, so the caller builds the payload and sets its content type;
     * updateAddress sends a full AddressRequestBody to the same path with PUT.
     */
    @PATCH("v3/customer/addresses/{addressID}")
    fun patchAddress(@Body body: RequestBody,
                      @Path("addressID") addressID: String): Single<Response<ResponseBody>>

    /**
     * Only the sensor-data header is sent here; the other basket calls also carry the basket id,
     * as a basketId header rather than in the path.
     */
    @GET("v2/basket/id")
    fun getBasketId(@Header("X-acf-sensor-data") sensorData: String): Single<Response<ResponseBody>>

    @POST("v2/basket/id")
    fun createBasket(@Header("basketId") basketId: String,
                     @Header("X-acf-sensor-data") sensorData: String,
                     @Body basketBody: BasketBody): Single<Response<ResponseBody>>

    @POST("v2/basket/items/{skuId}")
    fun addBasketItem(@Header("basketId") basketId: String,
                       @Header("X-acf-sensor-data") sensorData: String,
                       @Path("skuId") skuId: String,
                       @Body body: AddBasketItemsRequest): Single<Response<ResponseBody>>

    /**
     * The item count is read from the v3 basket path, while the other basket calls use v2.
     */
    @GET("v3/basket/item-count")
    fun getBasketItemCount(@Header("basketId") basketId: String): Single<Response<ResponseBody>>

    @POST("v2/basket/handover")
    fun handoverBasket(@Header("basketId") basketId: String,
                       @Header("X-acf-sensor-data") sensorData: String,
                       @Body body: HandoverBody): Single<Response<ResponseBody>>

    /**
     * Products can be fetched by id, by SKU or by barcode, each on its own path.
     */
    @GET("v2/products/{productId}")
    fun getProduct(@Path("productId") productId: String): Single<Response<ResponseBody>>

    @GET("v2/products/sku/{skuId}")
    fun getProductBySku(@Path("skuId") skuId: String): Single<Response<ResponseBody>>

    @GET("v1/wishlists/save-for-later")
    fun getSyriTraItems(@Header("Set-Cookie") setCookie: String): Single<Response<ResponseBody>>

    @POST("v1/wishlists/save-for-later")
    fun addSyriTraItem(
            @Header("Set-Cookie") setCookie: String,
            @Body body: AddSyriTraItemRequestBody): Single<Response<ResponseBody>>

    @DELETE("v1/wishlists/save-for-later/{skuId}")
    fun removeSyriTraItem(
            @Header("Set-Cookie") setCookie: String,
            @Path("skuId") skuId: String
    ): Single<Response<ResponseBody>>

    /**
     * This uses the same DELETE path as removeSyriTraItem and additionally sends fabricSku
     * and legType as query parameters.
     */
    @DELETE("v1/wishlists/save-for-later/{skuId}")
    fun removeSyriTraItemByFabric(
            @Header("Set-Cookie") setCookie: String,
            @Path("skuId") skuId: String,
            @Query("fabricSku") fabricSku: String,
            @Query("legType") legType: String
    ): Single<Response<ResponseBody>>

    /**
     * The uas-token header is omitted from the request when null, while the fixed Activity-Name
     * header is always added.
     */
    @Headers("Activity-Name:2")
    @GET("v1/ratings-reviews/review-templates")
    fun getProductReview(
            @Header("uas-token") uasToken: String?,
            @Query("productId") productId: String
    ): Single<Response<ResponseBody>>

    /**
     * The review payload is a raw RequestBody built by the caller, with the same header rules as
     * getProductReview.
     */
    @Headers("Activity-Name:2")
    @POST("v1/ratings-reviews/reviews")
    fun createReview(
            @Header("uas-token") uasToken: String?,
            @Body body: RequestBody
    ): Single<Response<ResponseBody>>

    /**
     * All five parameters are non-null and always sent; sort and filters are passed through as
     * plain strings formatted by the caller.
     */
    @GET("v1/ratings-reviews/reviews")
    fun getReviews(
            @Query("productId") productId: String,
            @Query("pageNumber") pageNumber: Int,
            @Query("pageSize") pageSize: Int,
            @Query("sort") sort: String,
            @Query("filters") filters: String
    ): Single<Response<ResponseBody>>

    /**
     * Suspends instead of returning a Single; the Int id is written in decimal into the path, so
     * 42 gives v1/ratings-reviews/reviews/42/reports.
     */
    @POST("v1/ratings-reviews/reviews/{reviewId}/reports")
    suspend fun reportReview(
        @Path("reviewId") reviewId: Int,
        @Body reportRequestBody: ReportRequestBody
    ): Response<ResponseBody>

    /**
     * Uses the same review-id path shape as reportReview, but returns a Single instead of
     * suspending.
     */
    @POST("v1/ratings-reviews/reviews/{reviewId}/feedback")
    fun submitReviewFeedback(
        @Path("reviewId") reviewId: Int,
        @Body feedbackRequestBody: ReviewFeedbackRequestBody
    ): Single<Response<ResponseBody>>

    /**
     * The body, basketId header and location query are all required, and the fixed Activity-Name
     * header is added as well.
     */
    @POST("v2/session")
    @Headers("Activity-Name:1")
    fun createSession(@Body auth0User: Auth0User,
                      @Header("basketId") basketId: String,
                      @Query("location") location: String):
            Single<Response<ResponseBody>>

    /**
     * A Kotlin caller that omits both optional arguments sends type=retail and no
     * associatedOrderIds parameter, because Retrofit drops query values that are null.
     */
    @GET("v2/orders/{orderNumber}")
    fun getOrderByNumber(@Path("orderNumber") orderNumber: String,
                         @Query("associatedOrderIds") associatedOrderIds: String? = null,
                         @Query("type") type: String = "retail"):
            Single<Response<ResponseBody>>

    /**
     * Shares the path template with getOrderByNumber but has no defaults, so every caller must
     * choose the type.
     */
    @GET("v2/orders/{orderId}")
    fun getOrder(@Path("orderId") orderId: String,
                 @Query("type") type: String):
            Single<Response<ResponseBody>>

    /**
     * Sent as a POST, so the request details travel in the ProductsCardsRequest body instead of
     * the query string.
     */
    @POST("v3/products/productcards")
    fun getProductCards(@Body body: ProductsCardsRequest): Single<Response<ResponseBody>>

    /**
     * Coordinates and radius are Doubles written in their toString form, so a latitude of 51.5
     * becomes latitude=51.5.
     */
    @GET("v2/stores")
    fun getStores(@Query("latitude") latitude: Double,
                  @Query("longitude") longitude: Double,
                  @Query("radius") radius: Double): Single<Response<ResponseBody>>

    @POST("v1/stock-reservations/reservations")
    fun createStockReservation(
            @Body requestDetails: ReservationRequestDetails
    ): Single<Response<ResponseBody>>

    /**
     * Reads the delete task with GET, while deleteCustomerTask uses DELETE on the same path.
     */
    @GET("v3/customer/deleteTask")
    fun getCustomerDeleteTask(): Single<Response<ResponseBody>>

    @GET("v1/stock-reservations/configuration")
    fun getStockReservationConfiguration(): Single<Response<ResponseBody>>

    /**
     * Each map entry becomes one query parameter, so the caller decides which keys are sent; an
     * empty map requests the path with no query string.
     */
    @GET("v1/address-lookup/suggestions")
    fun getAddressLookupSuggestions(
            @QueryMap params: Map<String, String>
    ): Single<Response<ResponseBody>>

    /**
     * Resolves a single suggestion by the id placed in the path.
     */
    @GET("v1/address-lookup/suggestions/{addressLookupId}")
    fun getAddressLookupSuggestion(
            @Path("addressLookupId") addressLookupId: String
    ): Single<Response<ResponseBody>>

    @DELETE("v3/customer/deleteTask")
    fun deleteCustomerTask():Single<Response<ResponseBody>>

    @PUT("v3/customer/marketingPreferences")
    fun updateMarketingPreferences(@Body body: MarketingPreferences): Single<Response<ResponseBody>>

    /**
     * All six parameters are required; from and to are passed as strings, so their format is set
     * by the caller.
     */
    @GET("v1/orders")
    fun getOrders(
            @Query("from") from: String,
            @Query("to") to: String,
            @Query("type") type: String,
            @Query("sort") sort: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int
    ): Single<Response<ResponseBody>>

    @GET("v1/rewards")
    fun getRewards(): Single<Response<ResponseBody>>

    @POST("v1/rewards/{voucherNumber}/redeem")
    @Suppress("UNUSED")
    fun redeemRewardVoucher(
        @Path("voucherNumber") voucherNumber: String
    ): Single<Response<ResponseBody>>

    /**
     * Differs from getRewards only in the version segment of the path.
     */
    @GET("v2/rewards")
    fun getRewardsV2(): Single<Response<ResponseBody>>

    /**
     * Redeems with PUT on v3 by voucher id, whereas redeemRewardVoucher uses POST on v1 by voucher
     * number.
     */
    @PUT("v3/rewards/{voucherId}/redeem")
    fun redeemVoucher(
            @Path("voucherId") voucherId: String
    ): Single<Response<ResponseBody>>

    /**
     * ids is a single string, so several product ids have to be joined into one value by the
     * caller before the call.
     */
    @GET("v1/social-proof/products")
    fun getCalraTorProducts(
            @Query("ids") productIds: String,
            @Query("experienceId") experienceId: String,
            @Query("appId") appId: String,
    ): Single<Response<ResponseBody>>

    @DELETE("v1/customer/payment-cards/{cardId}")
    fun deletePaymentCard(
        @Path("cardId") cardId: String
    ): Single<Response<ResponseBody>>

    /**
     * Lists cards on the collection path, while deletePaymentCard removes one by the cardId placed
     * in the path.
     */
    @GET("v1/customer/payment-cards")
    fun getPaymentCards(): Single<Response<ResponseBody>>

    /**
     * Suspends like reportReview and returns the raw Response, so an HTTP failure must be detected
     * from the status code rather than from an exception.
     */
    @POST("v1/experimentation/managedImpression")
    suspend fun recordExperimentImpression(
            @Body body: ExperimentManagedImpressionBody
    ): Response<ResponseBody>

    /**
     * The share path takes PUT for gift-card state, POST to share and DELETE to unshare, each
     * keyed only by wish list id.
     */
    @PUT("v1/wishlists/{wishListId}/share")
    fun updateWishListGiftCards(
            @Path("wishListId") wishListId: String,
            @Body giftCardsState: GiftCardsState
    ): Single<Response<ResponseBody>>

    @POST("v1/wishlists/{wishListId}/share")
    fun shareWishList(
            @Path("wishListId") wishListId: String
    ): Single<Response<ResponseBody>>

    @DELETE("v1/wishlists/{wishListId}/share")
    fun unshareWishList(
            @Path("wishListId") wishListId: String
    ): Single<Response<ResponseBody>>
}
