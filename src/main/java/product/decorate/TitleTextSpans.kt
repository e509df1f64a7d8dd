/*
 * Same shape as PriceTextSpans: one private SpannableFactory and no members.
 */
package product.decorate

import app.support2.SpannableFactory

class TitleTextSpans(private val textSpanUtils: SpannableFactory)
