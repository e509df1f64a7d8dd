package com.renlelio.android.ui.views.composables.media_carousel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer

/**
 * Composable that creates the main zoom dialog layout.
 */
@Composable
fun ZoomDialogContent(
    pagerState: PagerState,
    onShowDialogChange: (Boolean) -> Unit,
    items: List<MediaItem>
) {
    // Measurer, scope and the flag state are remembered, so each recomposition reuses the same
    // instances.
    val measurer = remember { Measurer() }
    val constraintScope = remember { ConstraintLayoutScope() }
    val recompositionState =
        remember { mutableStateOf(false, structuralEqualityPolicy()) }
    // The policy and the re-render function both come from this one scope, state and measurer.
    val (measurePolicy, reRenderFunc) = androidx.constraintlayout.compose.e_2.b(
        constraintScope,
        recompositionState, measurer
    )

    // The semantics modifier uses the same measurer, and the content uses the same scope and
    // re-render function.
    MultiMeasureLayout(
        modifier = Modifier.semantics(
            false,
            `ZoomDialogComposableKt$ZoomDialogCompose$2$1$invoke$$inlined$ConstraintLayout$1`(measurer)
        ),
        content = {
            `ZoomDialogComposableKt$ZoomDialogCompose$2$1$invoke$$inlined$ConstraintLayout$2`(
                constraintScope, 0, reRenderFunc, pagerState, onShowDialogChange, items
            ).invoke(currentComposer, 0)
        },
        measurePolicy = measurePolicy
    )
}
