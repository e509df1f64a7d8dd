package com.renlelio.android.ui.views.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.updateChangedFlags

/**
 * Holds the arguments of a LinkifyStyledText call so it can be replayed later as a (Composer, Int)
 * function.
 */
class AnnotatedTextLambda(
    val text: AnnotatedString,
    val style: TextStyle,
    val modifier: Modifier,
    val maxLines: Int,
    val label: String,
    val singleLine: Boolean,
    val changed: Int,
    val changedTwo: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The p2 argument is ignored. The stored changed value, with its lowest bit set, goes through
     * updateChangedFlags, and changedTwo is passed as stored.
     */
    override fun invoke(p1: Composer, p2: Int) {
        LinkifyStyledText(
            text,
            style,
            modifier,
            maxLines,
            label,
            singleLine,
            composer = p1,
            changed = updateChangedFlags(changed or 1),
            changedTwo
        )
    }

}
