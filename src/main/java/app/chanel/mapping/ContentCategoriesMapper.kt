/*
 * Maps a content-categories response into ChanelContent by splitting its image elements by type.
 * Banner images become ChanelBannerImage entries with https URLs, and standard images are keyed by
 * a suffix taken from the cached Chanel settings.
 */
package app.chanel.mapping

import app.banner3.BannerImageDTO
import app.banner3.StandardImageDTO
import app.chanel.ChanelBannerImage
import app.chanel.ChanelContent
import app.util2.withHttpsScheme
import com.renlelio.android.brands.chanel.data.model.ChanelBannerType
import com.renlelio.android.brands.chanel.data.network.dto.ChanelContentCategoriesDTO
import com.renlelio.android.core.appconfig.data.model.ChanelSettings
import io.reactivex.rxjava3.functions.Function

class ContentCategoriesMapper constructor(
    private val repository: ChanelRepositoryImpl,
) : Function<ChanelContentCategoriesDTO, ChanelContent> {
    override fun apply(input: ChanelContentCategoriesDTO): ChanelContent {
        // The settings are read on every apply, so the image patterns in use are whatever is
        // cached when a response arrives.
        val chanelSettings: ChanelSettings = repository.brandPreferences.getChanelSettings()
        val banners = input.content.images.elements
        val imagesMap = banners.filterIsInstance<StandardImageDTO>()
        val imagesBanners = banners.filterIsInstance<BannerImageDTO>().map {
            // The banner type is matched against the enum names ignoring case, and an unknown or
            // unmatched type becomes NONE.
            ChanelBannerImage(
                portraitBannerUrl = it.portraitBannerUrl.withHttpsScheme(),
                landscapeBannerUrl = it.landscapeBannerUrl.withHttpsScheme(),
                term = it.term,
                bannerType = ChanelBannerType.entries.find { type -> type.name.compareTo(it.type, true) == 0 } ?: ChanelBannerType.NONE
            )
        }
        // associate keeps the last entry for a repeated key. So two images resolving to the same
        // postfix, including the "" used when no pattern matches, leave only the later URL.
        return ChanelContent(
            banners = imagesBanners,
            imagesUrls = imagesMap.associate {
                // Picks the first pattern whose key occurs in the image key; "ladies" is skipped for makeup and N°1 images
                val postfix = chanelSettings.aemImagePattern.firstNotNullOfOrNull { (key, value) ->
                    if (it.keyText.contains(key)) {
                        // For example, the key text "ladies makeup" matches the key "ladies" but
                        // yields null here, so the next pattern entry is tried.
                        if (key != "ladies" || (!it.keyText.contains("makeup") && !it.keyText.contains(
                                "n°1 de chanel"
                            ))
                        ) {
                            value
                        } else null
                    } else null
                } ?: ""
                postfix to it.imageUrl
            })
    }

}
