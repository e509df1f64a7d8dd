/*
 * Stores the arguments of one NotifyWhenAvailableContent.FormContent call so that it can be run
 * again: invoke passes them back unchanged with the Composer it receives and ignores its int
 * argument. The stored changed mask goes through updateChangedFlags with its lowest bit set, and
 * the default mask is passed as stored.
 */
package com.renlelio.android.notifyWhenAvailable.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.state.ScreenState
import app.support2.EmailValidator

class NotifyWhenAvailableFormContent(
    private val form: ScreenState,
    private val showErrors: Boolean,
    private val isLoading: Boolean,
    private val initialChecked: Boolean?,
    private val emailValidator: EmailValidator,
    private val onBackPressed: () -> Unit,
    private val onSubmit: () -> Unit,
    private val onDismiss: () -> Unit,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        NotifyWhenAvailableContent.FormContent(
            form, showErrors, isLoading, initialChecked, emailValidator, onBackPressed, onSubmit, onDismiss, p1,
            updateChangedFlags(`$changed` or 1), `$default`
        )
    }
}
