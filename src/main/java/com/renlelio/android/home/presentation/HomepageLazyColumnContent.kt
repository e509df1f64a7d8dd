/*
 * Turns a homepage state into lazy list items. When the state is a display list, one item is added
 * per model, keyed by its adapterItemId and drawn by HomepageItem with the callbacks and image
 * builder given at construction. Any other state adds no items, so the list shows nothing.
 */
package com.renlelio.android.home.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.renlelio.android.home.HomeViewModel
import app.support2.ImageUrlBuilder

internal class HomepageLazyColumnContent(
    private val state: HomeViewModel.HomeState,
    private val onBannerAction: (HomepageAction.BannerAction) -> Unit,
    private val onSectionAction: (HomepageAction.SectionAction) -> Unit,
    private val onFilterAction: (HomepageAction.FilterAction) -> Unit,
    private val onProductAction: (HomepageAction.ProductAction) -> Unit,
    private val itemContent: (
        modifier: Modifier,
        homepageVariant: CarouselVariant,
    ) -> Unit,
    private val onWishlistAction: (HomepageAction.WishlistAction) -> Unit,
    private val lazyListScope: ImageUrlBuilder,
    private val onRetry: (Any) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (state) {
            is HomeViewModel.HomeState.HomeStateDisplayList -> {
                // Read once so that the key and content lambdas index the same list.
                val items = state.items
                scope.items(
                    count = items.size,
                    key = { index ->
                        items[index].adapterItemId
                    }
                ) { index ->
                    HomepageItem(
                        model = items[index],
                        onBannerAction = onBannerAction,
                        onSectionAction = onSectionAction,
                        onFilterAction = onFilterAction,
                        onProductAction = onProductAction,
                        itemContent = itemContent,
                        onWishlistAction = onWishlistAction,
                        itemContentDefault = lazyListScope,
                        onRetryClicked = onRetry
                    )
                }
            }
            else -> {}
        }
    }
}
