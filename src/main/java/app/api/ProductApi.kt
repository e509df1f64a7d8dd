/*
 * Retrofit service with suspend endpoints for product details by id or by SKU, for recommendations
 * and for store stock. Both product-details calls send each experiment flag as its own query
 * parameter, keyed by the literal name in its @Query. The caller supplies every flag value on
 * every request.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.renlelio.android.core.network.body.RecommendationBody
import com.renlelio.android.core_mvvm.network.model.pdp.ProductDetailsDTO
import com.renlelio.android.core_mvvm.network.model.recommendations.RecommendationsResponseDTO
import com.renlelio.android.core_mvvm.network.model.store_stock.StoreStock

interface ProductApi {


    /**
     * Sends seven flag parameters, including the fit-rating one.
     */
    @GET("v3/active-retired/products/{productId}")
    suspend fun getProductDetailsById(
        @Path("productId") productId: String,
        @Query("DROID-12538-PDP-Save-Messaging-Pricing")
        saveMessagingExperiment:String,
        @Query("DROID-12438-Clear-Nav-Bar") clearNavBar:String,
        @Query("DROID-12825-Sticky-ATB") stickyAtb:String,
        @Query("DROID-13082-Next-Day-C-and-C-Info") deliveryHighlight:String, @Query("IOS-13594-PDP-fit-rating") fitRating: String,
        @Query("DROID-13270-highlighted-best-review") highlightedReviewWithReview:String,
        @Query("DROID-13519-Express-Checkout-Limited-Categories") expressCheckoutLimitedCategories: String
    ):ProductDetailsDTO





    /**
     * Sends the same flags as getProductDetailsById except the fit-rating parameter, so its
     * request carries six.
     */
    @GET("v3/active-retired/sku/{skuId}")
    suspend fun getProductDetailsBySku(
        @Path("skuId") skuId: String,
        @Query("DROID-12538-PDP-Save-Messaging-Pricing")
        saveMessagingExperiment:String,
        @Query("DROID-12438-Clear-Nav-Bar") clearNavBar:String,
        @Query("DROID-12825-Sticky-ATB") stickyAtb:String,
        @Query("DROID-13082-Next-Day-C-and-C-Info") deliveryHighlight:String,
        @Query("DROID-13270-highlighted-best-review") highlightedReviewWithReview:String,
        @Query("DROID-13519-Express-Checkout-Limited-Categories") expressCheckoutLimitedCategories: String
    ):ProductDetailsDTO



    /**
     * Posts the RecommendationBody as the JSON request body and maps the reply to
     * RecommendationsResponseDTO.
     */
    @POST("v3/recommendations")
    suspend fun postRecommendations(
        @Body body:RecommendationBody
    ):RecommendationsResponseDTO



    /**
     * The static header is added to every stock request. The product code and id both go out as
     * query parameters.
     */
    @Headers("Activity-Name:1")
    @GET("v2/stock")
    suspend fun getStoreStock2(
        @Query("productCode")productCode:String,
        @Query("productId") productId:String): MutableList<StoreStock>


}
