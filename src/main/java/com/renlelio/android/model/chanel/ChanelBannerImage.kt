/*
 * Mutable data record for one validated carousel banner: phone and tablet URLs, search term and
 * banner type.
 */
package com.renlelio.android.model.chanel

import com.renlelio.android.model.BannerType

data class ChanelBannerImage(var portraitBannerUrl: String, var landscapeBannerUrl: String,
                             var term: String, var bannerType: BannerType)
