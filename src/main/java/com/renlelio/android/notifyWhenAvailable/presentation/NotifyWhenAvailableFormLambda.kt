/*
 * Stores every argument of one NotifyWhenAvailableContent.Screen call so that it can be run again
 * with the Composer passed to invoke. The state, flags, validator and five callbacks go back in
 * their original order, followed by two changed masks and one default mask.
 */
package com.renlelio.android.notifyWhenAvailable.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.state.ScreenState
import app.support2.EmailValidator

class NotifyWhenAvailableFormLambda(
    private val uiState: UiState,
    private val form: ScreenState,
    private val isLoading: Boolean,
    private val isEditable: Boolean,
    private val emailValidator: EmailValidator,
    private val initialSubscribed: Boolean?,
    private val isOnPreorderLaunch: Boolean,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onRetry: () -> Unit,
    private val onPrivacyClick: () -> Unit,
    private val onDone: () -> Unit,
    private val `$changed`: Int,
    private val `$changed1`: Int,
    private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming int is not read; all three masks come from values captured when this object was
     * built.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Only the first changed mask has 1 ORed in before it goes through updateChangedFlags. The second is
        // passed through unchanged.
        NotifyWhenAvailableContent.Screen(
            uiState, form, isLoading, isEditable, emailValidator, initialSubscribed, isOnPreorderLaunch, onCancel,
            onConfirm, onRetry, onPrivacyClick, onDone, p1, updateChangedFlags(`$changed` or 1), updateChangedFlags(`$changed1`), `$default`
        )
    }
}
