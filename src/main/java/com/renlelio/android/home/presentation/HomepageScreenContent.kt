/*
 * Holds every argument of HomepageScreen and calls it again with them when invoked with a
 * Composer. This lets the screen be run again later with the same state, list position, callbacks
 * and change flags.
 */
package com.renlelio.android.home.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.renlelio.android.home.HomeViewModel
import app.support2.ImageUrlBuilder

internal class HomepageScreenContent(
    private val state: HomeViewModel.HomeState,
    private val listState: LazyListState,
    private val scope: ImageUrlBuilder,
    private val onBannerAction: (HomepageAction.BannerAction) -> Unit,
    private val onSectionAction: (HomepageAction.SectionAction) -> Unit,
    private val onFilterAction: (HomepageAction.FilterAction) -> Unit,
    private val onProductAction: (HomepageAction.ProductAction) -> Unit,
    private val itemContent: (
        modifier: Modifier,
        homepageVariant: CarouselVariant,
    ) -> Unit,
    private val onWishlistAction: (HomepageAction.WishlistAction) -> Unit,
    private val onRetryClicked: (Any) -> Unit,
    private val changed: Int,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flags passed in are not read; the stored changed and changedFlags values are used
     * instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 1 is forced on in changed before Compose's updateChangedFlags adjusts it, e.g. a
        // stored 4 becomes 5; changedFlags is passed through untouched as changed1.
        HomepageScreen(
            state = state,
            listState = listState,
            scope = scope,
            onBannerAction = onBannerAction,
            onSectionAction = onSectionAction,
            onFilterAction = onFilterAction,
            onProductAction = onProductAction,
            itemContent = itemContent,
            onWishlistAction = onWishlistAction,
            onRetryClicked = onRetryClicked,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            changed1 = changedFlags
        )
    }
}
