package com.renlelio.android.ui.views.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.updateChangedFlags

/**
 * Holds every argument of a CasingText call so the call can be replayed later as a (Composer, Int)
 * function.
 */
class TextComposableLambda(
    val text: String,
    val modifier: Modifier,
    val maxLines: Int,
    val textStyle: TextStyle,
    val softWrap: Boolean,
    val overflowText: String?,
    val minLines: Int,
    val enabled: Boolean,
    val overflow: Int,
    val readOnly: Boolean,
    val changed: Int,
    val changedTwo: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming p2 is not used. The stored changed value, with its lowest bit set, goes through
     * updateChangedFlags, and changedTwo is passed unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        CasingText(
            text, modifier, maxLines, textStyle, softWrap, overflowText, minLines, enabled, overflow, readOnly,
            composer = p1, changed = updateChangedFlags(changed or 1), changedTwo
        )
    }

}
