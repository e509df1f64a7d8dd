/*
 * Shows a user-generated post as a Compose screen and turns its click callbacks into tracked
 * navigation. A product recommendation click opens product details. An image click opens another
 * post with a reordered gallery. The gallery button opens the gallery. The fragment-scoped view
 * model supplies the screen's data, the trackers used before each navigation, and the current
 * post's video field, which picks the product-details arguments.
 */
package com.renlelio.android.ugc.presentation.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.pdp.presentation.PDPFragmentArgs
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import com.renlelio.android.ugc.domain.models.UgcComponentDoubleItemModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ui.model.SideTitleUiModel
import app.compose.setLambdaContent
import ugc.gallery3.buildTrackingKey
import ugc.gallery3.getProductIds
import ugc.gallery3.pairGalleryItems
import com.renlelio.android.core.models.ui.UgcComponent
import com.renlelio.android.ugc.domain.use_case.UgcPlacementFormatter
import com.renlelio.android.ugc.presentation.post.component.UgcPostScreen

class UgcPostFragment : BasePostFragment<UgcPostViewModel>() {
    val viewModel by viewModels<UgcPostViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The returned ComposeView is built from requireContext(), so this only works while the
        // fragment is attached; the top bar is given both the fragment and this view.
        return ComposeView(requireContext()).apply {
            setLambdaContent {
                Scaffold(
                    topBar = {
                        UgcPostTopBar(fragment = this@UgcPostFragment, view = this@apply)
                    },
                ) {
                    // Null arguments are filtered here: a recommendation click with no model does
                    // nothing, and an image click needs both the image and its data model. Retry
                    // reloads through the view model.
                    UgcPostScreen(
                        model = viewModel,
                        showLoading = ::showProgress,
                        hideLoading = ::hideProgress,
                        onRecommendationClick = { model, destination, count ->
                            model?.let { openProductDetailsFragment(it, destination, count) }
                        },
                        onUgcImageClick = { image, data, fromVideoTile ->
                            if (image != null && data != null) openPostFragment(image, data, fromVideoTile)
                        },
                        onViewUgcGalleryClick = ::navigateToGallery,
                        retry = viewModel::loadData,
                    )
                }
            }
        }
    }

    private fun openPostFragment(
        image: UgcComponentItemModel,
        ugcComponentDataModel: UgcComponentDataModel,
        fromVideoTile: Boolean,
    ) {
        // The click is tracked before the list is rebuilt and navigation starts, keyed by the
        // clicked image.
        viewModel.trackUgcPostInteractionUseCase.ugcPostTracker.trackContentClickedEvent(
            pageDetail = image.buildTrackingKey(),
        )

        // A video tile passes its images on unchanged. For other tiles, pairs are flattened and
        // the clicked item is moved last; for example, [A, (B, C), D] with C clicked becomes [A,
        // B, D, C] before re-pairing. Components that are neither single nor double items are
        // dropped.
        val images =
            if (fromVideoTile) {
                ugcComponentDataModel.images
            } else {
                // Flatten paired tiles and move the clicked item to the end before re-pairing.
                ugcComponentDataModel.images.flatMap {
                    when (it) {
                        is UgcComponentItemModel -> listOf(it)
                        is UgcComponentDoubleItemModel -> listOf(it.first, it.second)
                        else -> emptyList()
                    }
                }.toCollection(ArrayList<UgcComponent>()).apply {
                    // remove takes out only the first equal occurrence; if the image was not in
                    // the list, add still appends it, so it always ends up last.
                    remove(image)
                    add(image)
                }.pairGalleryItems(isPortrait = false)
            }
        // The next post receives the rebuilt list, the clicked image, that image's product ids and
        // an open gallery.
        navigateToDestinationWithDefaults(
            R.id.from_post_to_post,
            args =
                UgcPostFragmentArgs(
                    ugcComponentDataModel = ugcComponentDataModel.withImages(images),
                    ugcComponentItemModel = image,
                    recommendationProductIds = image.getProductIds().toTypedArray(),
                    showUgcGallery = true,
                ).toBundle(),
        )
    }

    private fun navigateToGallery() {
        // The gallery CTA is tracked first, then the gallery is opened with default arguments
        // only.
        viewModel.trackUgcGalleryCtaInteractionUseCase.ugcPostTracker.trackUgcGalleryCtaClickEvent()
        navigateToDestinationWithDefaults(
            R.id.from_ugc_post_to_gallery,
        )
    }

    private fun openProductDetailsFragment(
        sideTitleUiModel: SideTitleUiModel,
        destination: Destination?,
        taggedProductsCount: Int?,
    ) {
        // A null destination ends the method here. Inside, the value named productId is the
        // product-details argument bundle; the SKU falls back to an empty string and a missing
        // title to empty.
        val destination =
            (destination ?: return).let { productDestinationData ->
                val productId =
                    (productDestinationData.destinationProduct?.skuId ?: "").let { productId ->
                        if (viewModel.componentItemModel.video.isNullOrEmpty()) {
                            sideTitleUiModel.title.orEmpty().let { title ->
                                PDPFragmentArgs(
                                    productId = productDestinationData.value,
                                    skuId = productId,
                                    findingMethod =
                                        UgcPlacementFormatter.format(
                                            taggedProductsCount,
                                            title,
                                            false,
                                        ),
                                    cameFrom = 23,
                                ).toBundle()
                            }
                        } else {
                            sideTitleUiModel.title.orEmpty().let { title ->
                                PDPFragmentArgs(
                                    productId = productDestinationData.value,
                                    skuId = productId,
                                    findingMethod =
                                        UgcPlacementFormatter.format(
                                            taggedProductsCount,
                                            title,
                                            true,
                                        ),
                                    cameFrom = 25,
                                ).toBundle()
                            }
                        }
                    }
                productId
            }
        // The bundle built above is passed as the navigation arguments.
        destination?.let {
            navigateToDestinationWithDefaults(
                R.id.from_post_to_pdp,
                args = it,
            )
        }
    }
}
