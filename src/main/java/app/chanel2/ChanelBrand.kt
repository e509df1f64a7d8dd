/*
 * Groups a brand page's banners with its category list items.
 */
package app.chanel2

import app.ui.stub.ViewTypes

data class ChanelBrand(
    val bannersList: List<ChanelBannerModel>,
    val categories: List<ViewTypes>
)
