package com.renlelio.android.pdp.presentation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Empty block for clearAndSetSemantics: drops all child semantics.
private object ClearSemanticsBlockCopy : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Does nothing, so no semantics remain after the clear.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {}
}
