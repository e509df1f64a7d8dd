/*
 * Advances a numeric step key by one, so "3" becomes "4". Null or non-numeric keys such as "error"
 * stay unchanged, and the screen refreshes either way.
 */
package com.renlelio.android.installation_survey.presentation

internal class PositiveClick(private val receiver: MelroFenViewModel) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            stepKey.value?.toIntOrNull()
                ?.let { stepKey.value = (it + 1).toString() }
            updateStepScreen(false)
        }
    }
}
