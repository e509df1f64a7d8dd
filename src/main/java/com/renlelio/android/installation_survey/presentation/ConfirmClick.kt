/*
 * Confirm handler for the receiver's step flow. The closing steps "7", "gasError" and "error" end
 * the flow with a tracked close type. Any other step refreshes the step screen, with step "0"
 * first moving to "1".
 */
package com.renlelio.android.installation_survey.presentation

import com.renlelio.android.core.models.enums.MelroFenCloseType

internal class ConfirmClick(private val receiver: MelroFenViewModel) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            val closeType: MelroFenCloseType? = when (stepKey.value) {
                "7" -> MelroFenCloseType.COMPLETE
                "gasError", "error" -> MelroFenCloseType.ERROR
                else -> null
            }
            if (closeType != null) {
                sendCloseTrack(closeType)
                mutableCloseType.value = closeType
                // Returning here skips updateStepScreen, so closing steps never redraw.
                return
            } else {
                if (stepKey.value == "0") {
                    stepKey.value = "1"
                }
            }
            updateStepScreen(false)
        }
    }
}
