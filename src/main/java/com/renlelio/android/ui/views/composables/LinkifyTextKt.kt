/*
 * Draws an AnnotatedString through Material Text and turns taps into character offsets for the
 * caller. The latest TextLayoutResult is kept in remembered state, which Text's onTextLayout
 * callback fills. The tap detector reads that layout to turn a tap position into an offset for
 * onClick. The caller's own onTextLayout still gets every layout, after the state is updated. A
 * tap that lands before any layout exists is dropped.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * [text] drawn as one text; a tap hands [onClick] the offset of the character under it, so the
 * caller can find the annotation there.
 */
@Composable
fun linkifyText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    minLines: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    onClick: (Int) -> Unit,
) {
    // The layout is kept in state so the pointer handler, which runs outside composition, always
    // sees the newest one. It stays null until the first layout pass.
    var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        text = text,
        modifier = modifier.pointerInput(onClick) {
            // Keying pointerInput on onClick restarts the detector when a new callback is passed,
            // so an old lambda is not called. getOffsetForPosition gives the character offset
            // closest to the tap, zero-based, so a tap over the third character gives 2.
            detectTapGestures { position -> layout?.let { onClick(it.getOffsetForPosition(position)) } }
        },
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = {
            layout = it
            onTextLayout(it)
        },
        style = style,
    )
}
