/*
 * Runs an auto-advance loop for a pager that pauses while the user drags it and resumes after
 * release.
 */
package com.renlelio.android.home.composables.carousel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

// Advances the pager every five seconds while the user is not dragging it.
@Composable
fun CarouselAutoPlayHandler(isDraggedState: State<Boolean>, state: PagerState) {
    LaunchedEffect(isDraggedState) {
        // collectLatest cancels the running loop whenever the drag flag changes, so each release
        // restarts the full five-second wait.
        snapshotFlow { isDraggedState.value }.collectLatest { userDragging ->
            if (!userDragging) {
                while (true) {
                    delay(5000)
                    runCatching {
                        // Wraps around: with 4 pages, page 3 goes to 0. Failures, such as a zero
                        // pageCount, are swallowed by runCatching.
                        val nextPage = (state.currentPage + 1) % state.pageCount
                        state.scrollToPage(nextPage)
                    }
                }
            }
        }
    }
}
