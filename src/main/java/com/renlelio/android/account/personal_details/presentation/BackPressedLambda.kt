package com.renlelio.android.account.personal_details.presentation

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_common.s_2

internal class BackPressedLambda(
    private val `$changedFlags`: Int,
    private val `$backPressed`: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Calls ActionButton again with the stored callback. The incoming changed value is unused,
        // and the flags get 0x01.
        ActionButton(`$backPressed`, composer, s_2.r(`$changedFlags` or 0x01))
    }
}
