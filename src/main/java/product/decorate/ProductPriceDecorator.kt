package product.decorate

import android.content.Context
import app.core.tracking.FlagChecker
import app.core.tracking.OwnBrandTracker
import com.renlelio.android.product_common.models.NewProduct
import com.renlelio.android.product_common.mappers.BffPriceMapper

/**
 * No body is declared; the dependencies are held privately and not read here.
 */
class ProductPriceDecorator(
        private val context:Context,
        private val priceMapper: BffPriceMapper,
        private val anydayPriceDecorator: PriceTextSpans,
        private val anydayBrandHelper: FlagChecker,
        private val ownBrandHelper: OwnBrandTracker) {

    // The product's price through the price mapper (was prices struck, now price coloured); no
    // price gives an empty text
    fun priceDecor(product: NewProduct, isDiorBrand: Boolean): CharSequence =
        product.price?.let { priceMapper.transform(it) } ?: ""
}
