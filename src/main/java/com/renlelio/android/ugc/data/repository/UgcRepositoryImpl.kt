/*
 * Fetches a gallery page DTO from the service and maps it to a UgcGallery using the device and
 * accessibility flags. On page 1 only, it puts a header item built from the gallery's description
 * in front of the assets. Recommendations take a separate path through the product API, its
 * ResponseTransformer and a mapping to SideTitleUiModel.
 */
package com.renlelio.android.ugc.data.repository

import com.renlelio.android.core.network.body.ProductsCardsRequest
import com.renlelio.android.ugc.data.network.mappers.toRecommendedProductList
import com.renlelio.android.ugc.data.network.mappers.toUgcGallery
import com.renlelio.android.ugc.data.service.UgcGalleryService
import com.renlelio.android.ugc.domain.models.UgcComponentHeaderModel
import com.renlelio.android.ui.model.SideTitleUiModel
import app.support2.DateUtils
import io.reactivex.rxjava3.core.Single
import productcards.ProductCards
import productservice.ProductRetrofitService
import app.network.response.ResponseTransformer
import ugc.gallery.UgcGallery
import ugc.gallery2.UgcGalleryLayout

internal class UgcRepositoryImpl(
    private val dateTimeUtils: DateUtils,
    private val ugcComponentUtils: UgcGalleryLayout,
    private val ugcGalleryService: UgcGalleryService,
    private val productRetrofitService: ProductRetrofitService,
) : UgcRepository {

    override suspend fun getGalleryPage(
        isTablet: Boolean,
        isAccessibilityEnabled: Boolean,
        page: Int,
        pageSize: Int
    ): Result<UgcGallery> = runCatching {

        // runCatching catches any exception from the network call or from the mapping and returns
        // it as a failed Result instead of throwing.
        val ugcGalleryDTO = ugcGalleryService.ugcGallery(page, pageSize)

        val ugcGallery = ugcGalleryDTO.toUgcGallery(
            isTablet,
            isAccessibilityEnabled,
            dateTimeUtils,
            ugcComponentUtils,
        )

        // Only a request for page 1 gets the header. For example, if 20 assets come back, page 1
        // yields 21 items (the header, then 20 assets), while page 2 yields the 20 assets
        // unchanged.
        if (page == 1) {
            // The header is placed before the assets, so it is the first item in the list.
            val assets = listOf(
                UgcComponentHeaderModel(
                    title = ugcGallery.descriptionTitle,
                    subtitle = ugcGallery.descriptionBody
                )
            ) + ugcGallery.assets

            // Builds a new UgcGallery with the same titles, body and totalPages, and swaps in the
            // list that holds the header.
            return@runCatching UgcGallery(
                navigationTitle = ugcGallery.navigationTitle,
                descriptionTitle = ugcGallery.descriptionTitle,
                descriptionBody = ugcGallery.descriptionBody,
                assets = assets,
                totalPages = ugcGallery.totalPages
            )
        }

        ugcGallery
    }

    /**
     * Failures here are not wrapped in Result; they reach the subscriber as errors of the Single.
     */
    override fun getRecommendations(productIds: List<String>): Single<SideTitleUiModel> {
        return productRetrofitService.productApi
            .getProductCards(ProductsCardsRequest(productIds))
            .lift(ResponseTransformer(ProductCards(productRetrofitService.detailsMapper)))
            .map { products: ProductCards -> products.toRecommendedProductList() }
    }
}
