/*
 * Restarts DataPrivacyFragment.DataPrivacyContent with the padding captured at construction,
 * ignoring the changedFlags passed to invoke and sending the stored changed mask with 1 ORed in.
 */
package com.renlelio.android.dataprivacy.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

public class DataPrivacyFragmentContentLambda(
    public val fragment: DataPrivacyFragment,
    public val paddingValues: PaddingValues,
    public val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        fragment.DataPrivacyContent(paddingValues, composer, updateChangedFlags(changed or 1))
    }
}
