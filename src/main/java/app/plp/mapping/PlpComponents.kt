/*
 * Groups the list builder, response transformer and banner helper so they can be passed around as
 * one object.
 */
package app.plp.mapping

import app.search.BannerUtils

class PlpComponents(
    val plpHelper: PlpListBuilder,
    val actionDataMapper : SearchResponseTransformer,
    val citrusAdUtils : BannerUtils
)
