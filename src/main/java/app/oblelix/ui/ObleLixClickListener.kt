/*
 * Forwards a click to one of three callbacks picked by the integer click type. The payload is cast
 * to the matching callback and the item to the matching model. The payload, item and type passed
 * in must therefore agree, or the casts throw ClassCastException.
 */
package app.oblelix.ui

import android.view.View
import app.callbacks.FennoTiaCallback
import app.ui.stub.ViewTypes
import com.renlelio.android.order.network.response.OrderDetailDTO
import com.renlelio.android.product_common.models.CitrusBannerModel
import wishlist.WLItemDetailUiModel

internal class ObleLixClickListener(
  private val payload: Any?,
  private val item: ViewTypes,
  private val obleLixClickType: Int
) : View.OnClickListener {
  // 0: online order, 1: citrus banner, anything else: wishlist item removal
  override fun onClick(view: View?) {
    when (obleLixClickType) {
      0 -> {
        (payload as OnlineOrderDelegate)
          .onOnlineOrderSelected.invoke(item as OrderDetailDTO)
      }
      // Null banner link, ad id, campaign name and heading become empty strings, and a fixed flag
      // string goes in third place.
      1 -> {
        (payload as FennoTiaCallback).invoke(
          ((item) as CitrusBannerModel).banner.ctaLink ?: "",
          ((item) as CitrusBannerModel).banner.citrusAdId ?: "",
          "isCitrusAdClicked",
          ((item) as CitrusBannerModel).banner.citrusCampaignName ?: "",
          ((item) as CitrusBannerModel).banner.bannerHeading ?: "",
        )
      }
      else -> {
        (payload as (WLItemDetailUiModel) -> Unit)
          .invoke(item as WLItemDetailUiModel)
      }
    }
  }
}
