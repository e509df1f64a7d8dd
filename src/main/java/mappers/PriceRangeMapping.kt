/*
 * Wraps the price mapper as a (PriceRange) -> CharSequence function that formats each range in the
 * currency of the price fixed at construction.
 */
package mappers

import com.renlelio.android.product_common.mappers.BffPriceMapper as PriceTextMapper
import com.renlelio.android.product_common.models.Price
import com.renlelio.android.product_common.models.PriceRange
import kotlin.jvm.functions.Function1

class PriceRangeMapping(private val priceMapper: PriceTextMapper, private val price: Price) : Function1<PriceRange, CharSequence> {

  override fun invoke(range: PriceRange): CharSequence {
    return priceMapper.formatPriceRange(range, price.currency)
  }
}
