package mappers

import app.transform.ItemTransformer
import com.renlelio.android.core.models.notify_availability.BravaZoProductData
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.product_common.models.NewProductDetails

/**
 * Class which given a [NewProductDetails] extracts the necessary details from it
 * and returns a [BravaZoProductData]
 */
class BravaZoMapper : ItemTransformer<Any?, BravaZoProductData>() {

  companion object {
    /**
     * JvmStatic lets Java call this without going through Companion, and a null product id becomes
     * an empty string.
     */
    @JvmStatic
    fun createBravaZoData(productId: String?, skuId: String?, crumb: String, isInStock: Boolean?)
      = BravaZoProductData(
        BravaZoProductDetails(productId ?: "", skuId, isInStock),
        crumb
    )
  }

  /**
   * Obtains the necessary parameters and returns an instance of [BravaZoProductData]
   */
  override fun transform(item: Any?, context: Int, args: List<Any?>): BravaZoProductData? {
    // Unlike the companion helper, this path passes no stock state.
    val details = item as NewProductDetails?
    val productDetails = BravaZoProductDetails(details?.id ?: "", details?.currentSku?.id)
    // This takes the first crumb's display name, or an empty string when there are no crumbs.
    val crumb = details?.crumbs?.firstOrNull()?.displayName ?: ""
    return BravaZoProductData(productDetails, crumb)
  }

}
