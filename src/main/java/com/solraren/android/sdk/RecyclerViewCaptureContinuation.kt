/*
 * Prepares a long capture of a RecyclerView for RecyclerViewCaptureUseCase. It clears the use
 * case's capture flag, lastCapture and scrollState, reads the scroll delay and finds a starting
 * layout position. It then saves the container's scroll state and passes the collected positions
 * to captureRows. Any exception becomes a failed Result and is reported to reporter.
 */
package com.solraren.android.sdk

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solraren.android.core.features.preferences.PreferencesKey
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.yield

internal suspend fun RecyclerViewCaptureUseCase.captureRecyclerView(
    captureTarget: CaptureViewProvider,
): Result<Unit> =
    runCatching {
        captureController.captureFlag.set(false)

        lastCapture = null
        scrollState = null

        // Falls back to 0 ms when the preference is unset.
        val scrollDelay =
            preferences.getInt(
                key = PreferencesKey.CLIENT_MODE_LONG_SNAPSHOT_SCROLL_DELAY_MILLISECONDS,
                defaultValue = 0,
            )
        val uuid = UUID.randomUUID().toString()
        // A target that is not a RecyclerView ends with a successful Result and captures nothing.
        val captureView = captureTarget.getView() as? RecyclerView ?: return@runCatching

        val bestLayoutPosition: Int =
            when (val lm = captureView.layoutManager ?: error("RecyclerView should have a LayoutManager")) {
                is LinearLayoutManager -> lm.U0()
                else -> {
                    var bestLayoutPosition = -1
                    // Despite its name, this is the right edge. The step is right divided by
                    // bottom, so x reaches 0 when y does: right 1080 and bottom 1920 give 0.5625
                    // per row.
                    val numColumns = captureView.right.toFloat()
                    val horizontalStep = numColumns / captureView.bottom
                    var x = numColumns
                    var y = captureView.bottom

                    // Walks diagonally from the bottom-right corner towards the top-left until a child is hit.
                    while (y > -1) {
                        val pointY = y.toFloat()
                        // Indices run from highest to 0, and the first view whose bounds, shifted
                        // by translation, contain (x, pointY) is taken.
                        val view =
                            (captureView.i.e() - 1 downTo 0)
                                .asSequence()
                                .map(captureView.i::d)
                                .firstOrNull { child ->
                                    x in child.left + child.translationX..child.right + child.translationX &&
                                        pointY in child.top + child.translationY..child.bottom + child.translationY
                                }

                        if (view != null) {
                            // The first hit ends the walk. A failed lookup yields -1.
                            bestLayoutPosition = captureView.E(view)?.let(captureView::N)?.layoutPosition ?: -1
                            break
                        }
                        x -= horizontalStep
                        y--
                    }
                    bestLayoutPosition
                }
            }

        // Without a hit, the walk stops after y = 0 and returns success without capturing.
        if (bestLayoutPosition < 0) {
            return@runCatching
        }

        // WeakReference does not by itself keep the view reachable.
        this.scrollState = ScrollSnapshotHelper.ScrollContainerState(
            WeakReference(captureView),
            captureView.layoutManager?.m0(),
        )
        val itemPositions = collectPositions(bestLayoutPosition, captureView)
        val list: List<Int> = itemPositions
        // capturedCount counts positions up to and including the start, so position 4 gives 5.
        this.captureRows(
            viewProvider = captureTarget,
            identifier = uuid,
            scrollContainer = captureView,
            itemPositions = list,
            capturedCount = bestLayoutPosition + 1,
            scrollDelay = scrollDelay,
        )
    }.onFailure {
        // yield throws if the coroutine was cancelled, and then nothing is reported.
        yield()
        reporter.reportError(it)
    }
