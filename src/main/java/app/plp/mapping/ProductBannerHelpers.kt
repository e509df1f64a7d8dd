/*
 * Groups a special banner loader and banner utilities into one injectable holder.
 */
package app.plp.mapping

import app.search.BannerUtils
import app.search.SpecialBannerLoader

class ProductBannerHelpers(
    val specialBannerHelper: SpecialBannerLoader,
    val citrusAdUtils: BannerUtils
)
