package com.renlelio.android.onboarding.presentation.push_onboarding.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Kind 0 stores the toggle value; any other kind sets the content description from the state.
 */
class ToggleSemanticsLambda(
    private val kind: Int,
    private val state: MutableState<Any>
) : (Any) -> Unit {
    /**
     * For kind 0, arg must be a Boolean. For any other kind, arg must be a
     * SemanticsPropertyReceiver and state must hold a String; otherwise a ClassCastException is
     * thrown.
     */
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> state.value = arg as Boolean
            else -> (arg as SemanticsPropertyReceiver).contentDescription = state.value as String
        }
    }
}
