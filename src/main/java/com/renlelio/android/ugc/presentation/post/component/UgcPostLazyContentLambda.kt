/*
 * Lazy list content that adds exactly one item, which renders UgcPostItemContent with the captured
 * view state, callbacks and show-more flag. With a null key, the lazy list uses the item's
 * position as its key, and a null contentType leaves it untyped for reuse.
 */
package com.renlelio.android.ugc.presentation.post.component

import androidx.compose.foundation.lazy.LazyListScope
import callbacks.UgcItemClickAction
import com.renlelio.android.ugc.presentation.post.UgcPostViewModel

private class UgcPostLazyContentLambda(
    private val ugcViewState: UgcPostViewModel.ViewState.DisplayView,
    private val onShowMoreClick: () -> Unit,
    private val onViewUgcGalleryClick: () -> Unit,
    private val onRecommendationClick: UgcItemClickAction,
    private val onUgcImageClick: UgcItemClickAction,
    private val showMoreEnabled: Boolean,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // Each invocation adds one entry, so the whole post occupies a single list item rather
        // than one item per element.
        p1.item(
            key = null,
            contentType = null,
            content = {
                UgcPostItemContent(
                    viewState = ugcViewState,
                    onShowMoreClick = onShowMoreClick,
                    onViewUgcGalleryClick = onViewUgcGalleryClick,
                    onRecommendationClick = onRecommendationClick,
                    onUgcImageClick = onUgcImageClick,
                    showMoreEnabled = showMoreEnabled,
                )
            },
        )
    }
}
