/*
 * A product-click callback that ignores its product and tracking string.
 */
package ui.recommendations

import com.renlelio.android.product_common.models.RecommendedProduct

val EmptyCallback: (RecommendedProduct, String) -> Unit = { _, _ -> }
