/*
 * Declares the Retrofit endpoints that load the parts of a product page, each a suspend GET under
 * v3/products/{productId}. The product id fills the path, and the responses are parsed into
 * delivery, specification or HTML information DTOs.
 */
package productsection.api

import com.renlelio.android.core_mvvm.network.model.pdp.row_item.DeliveryDTO
import com.renlelio.android.core_mvvm.network.model.pdp.row_item.InformationHtmlDTO
import com.renlelio.android.core_mvvm.network.model.pdp.row_item.ProductSpecificationDTO
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("ConstructorParameterNaming", "PropertyName")
interface ProductInfoApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null productCode sends no
     * productCode in the request.
     */
    @GET("v3/products/{productId}/information")
    suspend fun getInformation(
        @Path("productId") productId: String,
        @Query("productCode") productCode: String?,
    ): InformationHtmlDTO

    /**
     * Only this endpoint returns ProductSpecificationDTO; most of the others return
     * InformationHtmlDTO.
     */
    @GET("v3/products/{productId}/specifications")
    suspend fun getSpecifications(
        @Path("productId") productId: String,
    ): ProductSpecificationDTO

    @GET("v3/products/{productId}/additionalmessage")
    suspend fun getAdditionalMessage(
        @Path("productId") productId: String,
        @Query("index") index: String,
    ): InformationHtmlDTO

    @GET("v3/products/{productId}/moreservicedetails")
    suspend fun getMoreServiceDetails(
        @Path("productId") productId: String,
    ): InformationHtmlDTO

    @GET("v3/products/{productId}/featuremessages")
    suspend fun getFeatureMessages(
        @Path("productId") productId: String,
    ): InformationHtmlDTO

    @GET("v3/products/{productId}/brandinformation")
    suspend fun getBrandInformation(
        @Path("productId") productId: String,
    ): InformationHtmlDTO

    @GET("v3/products/{productId}/delivery")
    suspend fun getDelivery(
        @Path("productId") productId: String,
    ): DeliveryDTO

    @GET("v3/products/{productId}/returns")
    suspend fun getReturns(
        @Path("productId") productId: String,
    ): InformationHtmlDTO

    /**
     * Both query values are appended in order. For example, productId "p1", skuId "s2" and index
     * "0" request v3/products/p1/promotionalmessage?skuId=s2&index=0.
     */
    @GET("v3/products/{productId}/promotionalmessage")
    suspend fun getPromotionalMessage(
        @Path("productId") productId: String,
        @Query("skuId") skuId: String,
        @Query("index") index: String,
    ): InformationHtmlDTO

    @GET("v3/products/{productId}/howtouse")
    suspend fun getHowToUse(
        @Path("productId") productId: String,
    ): InformationHtmlDTO
}
