/*
 * Helpers over search results that gather campaign names for disrupter products and pick the top
 * CitrusAD banner.
 */
package app.search

import com.renlelio.android.product_common.models.Banner
import com.renlelio.android.product_common.models.CitrusAD
import com.renlelio.android.product_common.models.NewProduct

class BannerUtils {
    fun collectDisrupterCampaignNames(products: List<NewProduct>): ArrayList<String> {
        return ArrayList(products.filter { it.isDisrupterBlock }
                .map { it.dynamicAttrs?.disrupterBlockCampaignName ?: "" })
    }

    fun findTopBanner(bannerData: CitrusAD?): Banner? {
        // Prefers a banner whose slot id equals "top_banner", ignoring case, and otherwise the
        // first banner; gives null when the data or the banners are null or empty.
        return bannerData?.banners?.find { banner -> banner.citrusSlotId.equals("top_banner", true) } ?: bannerData?.banners?.firstOrNull()
    }
}
