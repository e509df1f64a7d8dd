/*
 * Three-argument content lambda that takes padding, the composer and change bits. It draws
 * MinoMexScreen inside that padding, using the fragment's view model and two click callbacks built
 * from the fragment.
 */
package com.renlelio.android.golden_ticket.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import callbacks.BooleanStringStringCallback

class PaddedMinoMexContent(val fragment: MinoMexDetailsFragment) :
        BooleanStringStringCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val paddingValues = p1 as PaddingValues
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        var changedValue = intValue
        // Marks whether the padding values changed since the last composition
        if ((changedValue and 0xe) == 0) {
            changedValue = changedValue or 
                    if (composer.changed(paddingValues)) 0x4 else 0x2
        }
        // Skips only when the masked bits equal 0x12 and the composer allows skipping; with input
        // 0 and unchanged padding the bits are 0x2, so it still recomposes.
        if ((changedValue and 0x5b) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val paddingModifier = Modifier.padding(paddingValues)
            with(fragment) {
                MinoMexScreen(
                    paddingModifier,
                    viewModel,
                    OnCreateViewLambda1(this),
                    OnCreateViewLambda2(this),
                    composer,
                    64,
                    0
                )
            }
        }
        return Unit
    }
}
