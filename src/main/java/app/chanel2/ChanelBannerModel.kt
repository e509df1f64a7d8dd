/*
 * Describes one banner as a full-screen list item with portrait and landscape image URLs and a
 * search term; its adapter id defaults to the portrait URL.
 */
package app.chanel2

import app.ui.stub.ViewTypes
import com.renlelio.android.brands.chanel.data.model.ChanelBannerType

data class ChanelBannerModel(

    val portraitBannerUrl: String,
    val landscapeBannerUrl: String,
    val searchTerm: String,
    val bannerType: ChanelBannerType,
    val isSunglasses: Boolean,
    val isN1: Boolean,

    override val type: String = "BANNER",
    override val adapterItemId: String = portraitBannerUrl

) : ViewTypes(isFullScreenSize = true)
