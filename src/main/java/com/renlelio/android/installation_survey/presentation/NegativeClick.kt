/*
 * Sends step "1" to "gasError" and any other step, null included, to "error", then refreshes the
 * step screen.
 */
package com.renlelio.android.installation_survey.presentation

internal class NegativeClick(private val receiver: MelroFenViewModel) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            stepKey.value = when {
                stepKey.value != "1" -> "error"
                else -> "gasError"
            }
            updateStepScreen(false)
        }
    }
}
