/*
 * Wraps a SpannableFactory in a class with no members of its own.
 */
package product.decorate

import app.support2.SpannableFactory

class PriceTextSpans(private val textSpanUtils: SpannableFactory)
