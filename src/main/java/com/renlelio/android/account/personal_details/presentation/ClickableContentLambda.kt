package com.renlelio.android.account.personal_details.presentation

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_common.s_2

internal class ClickableContentLambda(
    private val `$onClick`: () -> Unit,
    private val `$content`: (Composer, Int) -> Unit,
    private val `$changedFlags`: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Calls OutlinedActionButton again with the same onClick and content. The stored flags
        // with 0x01 replace the incoming changed value.
        OutlinedActionButton(`$onClick`, `$content`, composer, s_2.r(`$changedFlags` or 0x01))
    }
}
