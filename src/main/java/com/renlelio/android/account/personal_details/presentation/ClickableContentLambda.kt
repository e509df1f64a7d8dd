/*
 * Composer callback that calls OutlinedActionButton again with the captured `$onClick` and
 * `$content`. It passes `$changedFlags`, with its lowest bit set, through updateChangedFlags and
 * ignores the changed argument it receives.
 */
package com.renlelio.android.account.personal_details.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ClickableContentLambda(
    private val `$onClick`: () -> Unit,
    private val `$content`: (Composer, Int) -> Unit,
    private val `$changedFlags`: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        OutlinedActionButton(`$onClick`, `$content`, composer, updateChangedFlags(`$changedFlags` or 0x01))
    }
}
