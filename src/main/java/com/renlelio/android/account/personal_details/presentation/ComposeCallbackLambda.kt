/*
 * One Composer callback class serves three composables, and caseIndex picks which one runs.
 * capturedValue holds whatever the chosen case needs. Each case passes `$changedFlags`, with its
 * lowest bit set, through updateChangedFlags and ignores the changed argument.
 */
package com.renlelio.android.account.personal_details.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.review.presentation.ReturnToReviewsContent
import com.renlelio.android.scan.presentation.CaptureFragment

internal class ComposeCallbackLambda(private val `$changedFlags`: Int, private val caseIndex: Int, private val capturedValue: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Cases 0 and 1 expect a () -> Unit, and any other index expects a CaptureFragment; a
        // capturedValue of the wrong type makes the cast throw.
        when (caseIndex) {
            0 -> {
                val backPressed = capturedValue as () -> Unit
                ScreenTopBar(backPressed, composer, updateChangedFlags(`$changedFlags` or 0x01))
            }
            1 -> {
                val onReturnToReviewsClicked = capturedValue as () -> Unit
                ReturnToReviewsContent(onReturnToReviewsClicked, composer, updateChangedFlags(`$changedFlags` or 0x01))
            }
            else -> {
                val captureFragment = capturedValue as CaptureFragment
                captureFragment.AppBar(composer, updateChangedFlags(`$changedFlags` or 0x01))
            }
        }
    }
}
