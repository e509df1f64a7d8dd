/*
 * Copies the category id and sort order onto the product results, then derives the rest from the
 * response. The Dior banner type is settled in stages: title checks, a backstage check, a NONE
 * default, then the selected brands. Each later stage can overwrite an earlier one.
 */
package app.plp.search

import android.webkit.URLUtil
import app.dior.DiorTitleFilter
import com.renlelio.android.core.helpers.DiorBannerType
import com.renlelio.android.core.network.SortBy
import com.renlelio.android.plp.response.ApiGeeSearchResponse
import com.renlelio.android.product_common.models.BannerData
import java.net.URL

/**
 * Fills the derived fields of the product results: banners, facet map, totals,
 * alternative suggestions and the Dior banner type.
 */
fun ApiGeeSearchResponse.applyResponse(
    categoryId: String,
    sortBy: SortBy?,
    diorTitleFilter: DiorTitleFilter?,
) {
    productResults.apply {
        requestParam = categoryId
        this.sortBy = sortBy
        // The page heading is used only when no category title is set, so a title that is already
        // set is kept.
        if (categoryTitle.isNullOrEmpty() && pageInformation != null) {
            categoryTitle = pageInformation?.heading
        }
        pageInfo?.let {
            it.header?.let { header ->
                val type = header.location?.value
                val link = header.location?.type
                when (link) {
                    "beauty" -> {
                        // Image addresses get a suffix per device, so image x gives x_iphone and
                        // x_ipad. Only this banner also carries a category id.
                        appOnlyBeautyBanner = BannerData(
                            mobileImageUrl = "${header.image}_iphone",
                            tabletImageUrl = "${header.image}_ipad",
                            contentPath = type ?: "",
                            contentDescription = header.accessibilityLabel ?: "",
                            categoryId = header.location?.value ?: ""
                        )
                    }

                    "valriNo" -> {
                        valriNoBanner = BannerData(
                            mobileImageUrl = "${header.image}_iphone",
                            tabletImageUrl = "${header.image}_ipad",
                            contentPath = type ?: "",
                            contentDescription = header.accessibilityLabel ?: ""
                        )
                    }

                    "membersWeek" -> {
                        membersWeekBanner = BannerData(
                            mobileImageUrl = "${header.image}_iphone",
                            tabletImageUrl = "${header.image}_ipad",
                            contentPath = type ?: "",
                            contentDescription = header.accessibilityLabel ?: ""
                        )
                    }

                    "augmentedReality" -> {
                        arBanner = BannerData(
                            mobileImageUrl = "${header.image}_iphone",
                            tabletImageUrl = "${header.image}_ipad",
                            contentPath = type ?: "",
                            contentDescription = header.accessibilityLabel ?: ""
                        )
                    }

                    "christmasBanner" -> {
                        christmasBanner = BannerData(
                            mobileImageUrl = "${header.image}_iphone",
                            tabletImageUrl = "${header.image}_ipad",
                            contentPath = type ?: "",
                            contentDescription = header.accessibilityLabel ?: ""
                        )
                    }

                    else -> {
                        // Any other location type, null included, fills the own-brand banner. Its
                        // content path keeps only the path part of a valid URL and is empty
                        // otherwise.
                        ownBrandBanner = BannerData(
                            mobileImageUrl = "${header.image}_iphone",
                            tabletImageUrl = "${header.image}_ipad",
                            contentPath = if (URLUtil.isValidUrl(type)) URL(type).path else "",
                            contentDescription = header.accessibilityLabel ?: ""
                        )
                    }
                }
            }
        }

        // Rebuilt on every call. Entries keep facet order, a null name is stored under an empty
        // key, and a repeated name keeps the later facet.
        facetMap = linkedMapOf()
        facetsList?.forEach { facet ->
            facetMap?.put(facet?.dimensionName ?: "", facet)
        }

        // A missing result count reads as zero products.
        totalProducts = results ?: 0
        // Null suggestions become empty strings, so the list keeps one entry per suggestion.
        alternativeSuggestion = alternativeSearchSuggestions.orEmpty().map { it?.searchTerm ?: "" }
        when {
            diorTitleFilter?.isDiorTitle(requestParam) == true -> {
                diorBannerType = DiorBannerType.DEFAULT
            }

            categoryTitle?.let { diorTitleFilter?.isDiorTitle(it) } == true -> {
                diorBannerType = DiorBannerType.DEFAULT
            }
        }
        // Runs after the title checks, so a backstage request id replaces DEFAULT with BACKSTAGE.
        diorTitleFilter?.let {
            if (it.isDiorBackstageTitle(requestParam)) {
                diorBannerType = DiorBannerType.BACKSTAGE
            }
        }
        if (diorBannerType == null) diorBannerType = DiorBannerType.NONE

        val selectedBrandFilter = facetMap["brand"]?.details.orEmpty().filter {
            it.isSelected
        }
        // Two or more selected brands force NONE, whatever the titles said. Exactly one selected
        // brand with a backstage label sets BACKSTAGE, and any other single brand leaves the value
        // unchanged.
        if (selectedBrandFilter.size > 1) {
            diorBannerType = DiorBannerType.NONE
        } else if (selectedBrandFilter.size == 1 && diorTitleFilter != null) {
            if (diorTitleFilter.isDiorBackstageTitle(selectedBrandFilter[0].label)) {
                diorBannerType = DiorBannerType.BACKSTAGE
            }
        }
    }
}
