/*
 * Converts a product into a recommended product item. It builds a product destination for
 * navigation, picks an identifier, image, HTML-processed title and formatted price, and chooses
 * one promotional text by priority.
 */
package mappers

import app.support2.HtmlUtils
import app.support2.ImageUrlBuilder
import app.transform.ItemTransformer
import com.renlelio.android.core.models.destination.ContentType
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.core.models.destination.DestinationProduct
import com.renlelio.android.product_common.mappers.BffPriceMapper
import com.renlelio.android.product_common.models.NewProduct
import com.renlelio.android.product_common.models.PromoMessages
import ui.recommendation.RecommendedProductItem

/**
 * Class which given a NewProduct it gets the data out and
 * puts it in a RecommendedProductItem
 */
class ProductItemMapper(private val urlProvider: ImageUrlBuilder,
                        private val htmlUtils: HtmlUtils,
                        private val priceMapper: BffPriceMapper) : ItemTransformer<NewProduct, RecommendedProductItem>() {

  override fun transform(item: NewProduct, context: Int, args: List<NewProduct>): RecommendedProductItem? {
    // A null item, which Java callers can pass despite the non-null type, makes the result null.
    return (item as NewProduct?)?.let { product ->
      val productDestination = DestinationProduct(product.productId, product.skuId)
      val destination = Destination(ContentType.PRODUCT,
        product.productId,
        null,
        product.customEventID,
        productDestination)

      // The product ID is preferred. An empty one falls back to the default SKU ID, and a null
      // default SKU gives an empty string.
      val pid = if (product.productId.isNotEmpty()) product.productId else product.defaultSkuId
      val defaultSkuId = pid ?: ""
      val defaultSkuImageUrl = urlProvider.buildAltText(product.image)
      val skuName = htmlUtils.htmlString(product.title)
      // A null formatter result becomes an empty price.
      val skuPrice = (priceMapper.transform(product.price) as CharSequence?) ?: ""

      val promoMessages = product.promoMessages ?: PromoMessages()
      // The last non-empty promo message wins
      val promoTexts = listOfNotNull(
        promoMessages.priceMatched,
        promoMessages.offer,
        promoMessages.bundleHeadline,
        promoMessages.customPromotionalMessage,
        promoMessages.customSpecialOffer.siteDisplayName).filter { it.isNotEmpty() }
      // Priority runs upward from the price match text to the special offer name. With offer "A"
      // and bundle headline "B" set and the rest empty or null, the text is "B".
      val promoText = if (promoTexts.isNotEmpty()) promoTexts.last() else ""

      return@let RecommendedProductItem(defaultSkuId, defaultSkuImageUrl, skuName, skuPrice,
        promoText,
        destination = destination)
    }
  }
}
