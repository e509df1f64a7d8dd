/*
 * Holds every argument of one LinkifyText call and makes that call again when invoked with a
 * Composer, so the text can be composed later without the caller rebuilding its arguments. The Int
 * parameter of invoke is ignored; only the stored changed, changedDefault and flags values reach
 * LinkifyText.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.runtime.updateChangedFlags

/**
 * The fields are in the same order as the LinkifyText parameters and are passed by position.
 * Adding or reordering a parameter there needs the same change here and in the invoke call below.
 */
class LinkifyTextLambda2(
    private val text: String,
    private val modifier: Modifier,
    private val color: Long,
    private val selectable: Boolean,
    private val fontSize: Long,
    private val lineHeight: Long,
    private val fontWeight: androidx.compose.ui.text.font.p_2?,
    private val fontFamily: androidx.compose.ui.text.font.u_2?,
    private val fontStyle: androidx.compose.ui.text.font.i_2?,
    private val letterSpacing: Long,
    private val textAlign: androidx.compose.ui.text.style.h_2?,
    private val textDirection: androidx.compose.ui.text.style.g_2?,
    private val baselineShift: Long,
    private val overflow: Int,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val onTextLayout: ((TextLayoutResult?) -> Unit),
    private val textStyle: androidx.compose.ui.text.TextStyle,
    private val interactive: Boolean,
    private val onValueChange: ((String) -> Unit),
    private val changed: Int,
    private val changedDefault: Int,
    private val flags: Int
) : (Composer?, Int) -> Unit {
    /**
     * The composer may be null and is handed to LinkifyText as it is.
     */
    override fun invoke(composer: Composer?, unused: Int) {
        // Only changed has its lowest bit set before going through updateChangedFlags. changedDefault goes
        // through updateChangedFlags unchanged, and flags is passed on as it is.
        LinkifyText(
            text,
            modifier,
            color,
            selectable,
            fontSize,
            lineHeight,
            fontWeight,
            fontFamily,
            fontStyle,
            letterSpacing,
            textAlign,
            textDirection,
            baselineShift,
            overflow,
            softWrap,
            maxLines,
            onTextLayout,
            textStyle,
            interactive,
            onValueChange,
            composer,
            updateChangedFlags(changed or 0b1),
            updateChangedFlags(changedDefault),
            flags
        )
    }
}
