package com.renlelio.android.pdp.presentation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Empty block for clearAndSetSemantics: drops all child semantics.
private object ClearSemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Does nothing, so clearAndSetSemantics leaves no semantics behind.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {}
}
