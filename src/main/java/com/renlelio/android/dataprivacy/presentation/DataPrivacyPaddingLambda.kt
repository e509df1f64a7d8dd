/*
 * Adapts DataPrivacyFragment.DataPrivacyContent to an untyped three-argument callback that
 * receives the padding, the composer and a changed mask, and decides whether the call can be
 * skipped.
 */
package com.renlelio.android.dataprivacy.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import callback.BooleanStringStringCallback

public class DataPrivacyPaddingLambda(
    public val fragment: DataPrivacyFragment
) : BooleanStringStringCallback {

    override fun invoke(paddingArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val paddingValues = paddingArg as PaddingValues
        val composer = composerArg as Composer
        var intValue = (flagsArg as Number).toInt()
        // The 0xe bits describe the padding. When they are zero the composer is asked, giving 4 if
        // the padding changed and 2 if not.
        if ((intValue and 0xe) == 0) {
            intValue = intValue or if (composer.changed(paddingValues)) 4 else 2
        }
        // For example, flags 16 with unchanged padding become 18, and 18 and 0x5b is 18, so a
        // skipping composer skips. Changed padding gives 20, which masks to 16, so the content is
        // drawn.
        if ((intValue and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            fragment.DataPrivacyContent(paddingValues, composer, (intValue and 0xe) or 0x40)
        }
        return Unit
    }
}
