/*
 * Semantics lambda object holding a Measurer; when invoked it hands the semantics receiver and
 * that measurer to a constraintlayout compose library function.
 */
package com.renlelio.android.ui.views.composables.media_carousel

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer

class ZoomDialogConstraintLayoutSemantics(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        androidx.constraintlayout.compose.n_2.a(receiver, measurer)
    }
}
