package app.api

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import com.renlelio.android.core.network.body.RecommendationBody
import com.renlelio.android.core_mvvm.network.model.pdp.ProductDetailsDTO
import com.renlelio.android.core_mvvm.network.model.recommendations.RecommendationsResponseDTO
import com.renlelio.android.core_mvvm.network.model.store_stock.StoreStock

interface ProductApi {


    /**
     * Both product lookups take the same experiment arguments, so keep their annotation keys in
     * step when adding or removing one.
     */
    @f_2("v3/active-retired/products/{productId}")
    suspend fun getProductDetailsById(
        @s_2("productId") productId: String,
        @t_2("DROID-12538-PDP-Save-Messaging-Pricing")
        saveMessagingExperiment:String,
        @t_2("DROID-12438-Clear-Nav-Bar") clearNavBar:String,
        @t_2("DROID-12825-Sticky-ATB") stickyAtb:String,
        @t_2("DROID-13082-Next-Day-C-and-C-Info") deliveryHighlight:String, @t_2("IOS-13594-PDP-fit-rating") fitRating: String,
        @t_2("DROID-13270-highlighted-best-review") highlightedReviewWithReview:String,
        @t_2("DROID-13519-Express-Checkout-Limited-Categories") expressCheckoutLimitedCategories: String
    ):ProductDetailsDTO





    /**
     * Unlike the by-id lookup, this call takes no fit-rating argument.
     */
    @f_2("v3/active-retired/sku/{skuId}")
    suspend fun getProductDetailsBySku(
        @s_2("skuId") skuId: String,
        @t_2("DROID-12538-PDP-Save-Messaging-Pricing")
        saveMessagingExperiment:String,
        @t_2("DROID-12438-Clear-Nav-Bar") clearNavBar:String,
        @t_2("DROID-12825-Sticky-ATB") stickyAtb:String,
        @t_2("DROID-13082-Next-Day-C-and-C-Info") deliveryHighlight:String,
        @t_2("DROID-13270-highlighted-best-review") highlightedReviewWithReview:String,
        @t_2("DROID-13519-Express-Checkout-Limited-Categories") expressCheckoutLimitedCategories: String
    ):ProductDetailsDTO



    /**
     * Takes the whole RecommendationBody as its single argument.
     */
    @o_2("v3/recommendations")
    suspend fun postRecommendations(
        @a_2 body:RecommendationBody
    ):RecommendationsResponseDTO



    /**
     * Carries a fixed Activity-Name:1 annotation alongside the two keyed lookup arguments.
     */
    @k_2("Activity-Name:1")
    @f_2("v2/stock")
    suspend fun getStoreStock2(
        @t_2("productCode")productCode:String,
        @t_2("productId") productId:String): MutableList<StoreStock>


}
