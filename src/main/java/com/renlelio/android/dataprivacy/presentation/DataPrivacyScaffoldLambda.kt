/*
 * Wraps DataPrivacyFragment.DataPrivacyContent as an untyped callback taking padding, composer and
 * a changed mask. It skips the content when the mask and the composer allow it.
 */
package com.renlelio.android.dataprivacy.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import callback.BooleanStringStringCallback

public class DataPrivacyScaffoldLambda(
    public val fragment: DataPrivacyFragment
) : BooleanStringStringCallback {

    override fun invoke(paddingArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val paddingValues = paddingArg as PaddingValues
        val composer = composerArg as Composer
        var intValue = (flagsArg as Number).toInt()
        // If the padding bits under 0xe are unset, the composer is asked whether the padding
        // changed, setting 4 for changed and 2 for unchanged.
        if ((intValue and 0xe) == 0) {
            intValue = intValue or if (composer.changed(paddingValues)) 4 else 2
        }
        // Worked case: input 16 with the same padding becomes 18, which survives the 0x5b mask
        // unchanged and lets a skipping composer skip. Different padding makes 20, which masks to
        // 16, so the content is drawn.
        if ((intValue and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            fragment.DataPrivacyContent(paddingValues, composer, (intValue and 0xe) or 0x40)
        }
        return Unit
    }
}
