/*
 * Animates the given list state until item index is in view.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToItemEffect(state: LazyListState, index: Int) {
    state.animateScrollToItem(index)
}
