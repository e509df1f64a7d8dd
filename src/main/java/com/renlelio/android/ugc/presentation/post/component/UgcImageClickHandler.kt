/*
 * Adapts a click on one item model to UgcItemClickAction by passing the model, the view state's
 * item list and the show-more flag.
 */
package com.renlelio.android.ugc.presentation.post.component

import callbacks.UgcItemClickAction
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ugc.presentation.post.UgcPostViewModel

private class UgcImageClickHandler(
    private val onUgcImageClick: UgcItemClickAction,
    private val ugcViewState: UgcPostViewModel.ViewState.DisplayView,
    private val showMoreEnabled: Boolean,
) : Function1<UgcComponentItemModel, Unit> {
    override fun invoke(p1: UgcComponentItemModel) {
        val model = p1
        // ugcViewState is fixed when the handler is built, and its items are read again on each
        // click.
        onUgcImageClick(model, ugcViewState.items, showMoreEnabled)
    }
}
