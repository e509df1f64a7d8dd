/*
 * Composer callback that calls ActionButton again with the captured `$backPressed` action and with
 * `$changedFlags` after setting its lowest bit; the incoming changed value is unused.
 */
package com.renlelio.android.account.personal_details.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class BackPressedLambda(
    private val `$changedFlags`: Int,
    private val `$backPressed`: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ActionButton(`$backPressed`, composer, updateChangedFlags(`$changedFlags` or 0x01))
    }
}
