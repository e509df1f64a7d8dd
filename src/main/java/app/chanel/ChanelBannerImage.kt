package app.chanel

import com.renlelio.android.brands.chanel.data.model.ChanelBannerType

/**
 * Chanel banner image wrapper.
 */
data class ChanelBannerImage(
    val portraitBannerUrl: String,
    val landscapeBannerUrl: String,
    val term: String,
    val bannerType: ChanelBannerType
)
