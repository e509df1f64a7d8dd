package com.renlelio.android.ui.views.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.updateChangedFlags

/**
 * Holds the arguments of a LinkifyText call so it can be replayed later as a (Composer, Int)
 * function.
 */
class AnnotatedTextSimpleLambda(
    val text: AnnotatedString,
    val modifier: Modifier,
    val color: Int,
    val label: String,
    val enabled: Boolean,
    val changed: Int,
    val changedTwo: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The p2 argument is ignored. The stored changed value, with its lowest bit set, goes through
     * updateChangedFlags, and changedTwo is passed unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        LinkifyText(
            text,
            modifier,
            color,
            label,
            enabled,
            composer = p1,
            changed = updateChangedFlags(changed or 1),
            changedTwo
        )
    }
}
