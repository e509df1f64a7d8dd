package app.core.tracking

import com.renlelio.android.core.helpers.DiorBannerType

/** Tells whether a keyword or title asks for a Dior banner, and which one. */
interface DiorTitleMatcher {
    fun hasDefaultBanner(keyword: String): Boolean

    fun hasBackstageBanner(keyword: String?): Boolean

    fun getDiorBannerType(keywordVal: String): DiorBannerType = when {
        hasBackstageBanner(keywordVal) -> DiorBannerType.BACKSTAGE
        hasDefaultBanner(keywordVal) -> DiorBannerType.DEFAULT
        else -> DiorBannerType.NONE
    }
}
