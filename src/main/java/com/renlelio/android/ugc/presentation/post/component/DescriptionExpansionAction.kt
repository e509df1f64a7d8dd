/*
 * Ignores the coordinates it receives; once the description has at least one laid-out line, it
 * stores that line count as both the current and maximum height, then picks the minimum lines and
 * marks the text expanded when it overflows.
 */
package com.renlelio.android.ugc.presentation.post.component

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

class DescriptionExpansionAction(
    val textLayoutResult: TextLayoutResult,
    val isOverflowing: Boolean,
    val collapsedMaxLines: Int,
    val textDescriptionHeight: MutableIntState,
    val descriptionMinLines: MutableIntState,
    val isExpanded: MutableState<Boolean>,
    val textDescriptionMaxHeight: MutableIntState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(p1: LayoutCoordinates) {
        textDescriptionHeight.intValue = textLayoutResult.lineCount
        // A zero line count leaves every state untouched.
        if (textDescriptionHeight.intValue > 0) {
            if(isOverflowing) {
                descriptionMinLines.intValue = collapsedMaxLines
                isExpanded.value = true
            } else {
                descriptionMinLines.intValue = 2
            }
            textDescriptionMaxHeight.intValue = textDescriptionHeight.intValue
        }
    }
}
