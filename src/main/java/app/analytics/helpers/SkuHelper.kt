/*
 * Looks up product SKUs and builds colour swatches. matchesConfiguredPattern tests text against
 * block settings read from the repo of the injected BasketStateChecker. The companion functions
 * keep no state: they find a SKU by id, code, colour or size, tint a swatch drawable, and add tags
 * to a list without duplicates.
 */
package app.analytics.helpers

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import app.basket.state.BasketStateChecker
import app.ui.compose2.getDrawableCompat
import com.renlelio.android.product_common.models.ColourSpec
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.NewSkuGranular
import com.renlelio.android.product_common.models.Size
import java.util.Locale

class SkuHelper constructor(private val featureFlags: BasketStateChecker) {
    fun matchesConfiguredPattern(text: String?, checkExtra: Boolean): Boolean {
        // Null text counts as a match, and so does an enabled shouldBlockPSE setting, before any
        // pattern is checked.
        if (text == null) return true
        val config = featureFlags.repo
        if (config.getAbSettings().shouldBlockPSE)
            return true
        // Matching is a case-sensitive substring search, so pattern "AB" matches "xABy" but not
        // "xaby".
        if (config.getAbSettings().blockedCyteTixProductCodes.any { pattern -> text.contains(pattern, false)})
            return true
        if (checkExtra && config.getAbSettings().blockedKnivesProductCodes.any { pattern -> text.contains(pattern, false)})
            return true
        return false
    }

    companion object {
        fun colorSwatchDrawable(context: Context, color: String): Drawable? {
            if (color.isNotEmpty()) {
                try {
                    // Color.parseColor accepts #RRGGBB, #AARRGGBB or a known colour name and
                    // throws IllegalArgumentException otherwise, which ends in null.
                    val colorInt = Color.parseColor(color.lowercase(Locale.ROOT))
                    val shape = context.getDrawableCompat(R.drawable.colour_swatch)
                    // White yields no swatch. Other colours tint a mutated drawable, so the filter
                    // does not reach other drawables loaded from the same resource.
                    if (colorInt != Color.WHITE)
                        return shape?.mutate()?.apply { colorFilter = PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN) }
                    else {
                        return null
                    }
                } catch (ignored: IllegalArgumentException) {

                }
            }
            return null
        }

        fun findSkuByIdOrCode(product: NewProductDetails, skuId: String?): NewSkuGranular? {
            skuId?.let {
                if (skuId.isNotEmpty())
                    // The first SKU whose id or code equals skuId wins. A null or empty skuId
                    // returns null.
                    product.skus.firstOrNull { skuId == it.id || skuId == it.code }?.let {
                        return it
                    }
            }
            return null
        }

        fun findSkuGranular(
            skus: List<NewSkuGranular>?,
            colourSpec: ColourSpec?,
            mSelectedSize: Size?
        ): NewSkuGranular? {
            // Branches are tried by how much is selected. When both size and colour are set but no
            // SKU matches both, the result is null, with no fallback to colour alone.
            if (mSelectedSize != null && colourSpec != null) {
                // user has set both size and colour so we match on both
                skus?.let {
                    for (skuGranular in it) {
                        if (skuGranular.color == colourSpec.description &&
                            skuGranular.size == mSelectedSize.description
                        ) {
                            return skuGranular
                        }
                    }
                }
            } else if (colourSpec != null) {
                // user has selected only colour we can pick a SKU
                skus?.let {
                    for (skuGranular in it) {
                        if (skuGranular.color == colourSpec.description) {
                            return skuGranular
                        }
                    }
                }
            } else if (mSelectedSize != null) {
                // no colour but user has set a size
                skus?.let {
                    for (skuGranular in it) {
                        if (skuGranular.size == mSelectedSize.description) {
                            return skuGranular
                        }
                    }
                }
            }
            return null
        }

        fun addDistinct(tag: String, addedTags: ArrayList<String>) {
            // Empty tags and tags already present are dropped, found by a linear search of the
            // list.
            if (tag.isNotEmpty() && !addedTags.contains(tag)) {
                addedTags.add(tag)
            }
        }
    }
}
