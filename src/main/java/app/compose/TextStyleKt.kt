/*
 * Extension helpers that each return a copy of a TextStyle with one property changed (decoration,
 * alignment, font padding or color), leaving the receiver untouched; the @JvmName variants give
 * Java callers a plain static form.
 */
package app.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

val TextStyle.withUnderline: TextStyle
    get() = copy(
        textDecoration = (textDecoration?.let {
            it + TextDecoration.Underline
        } ?: TextDecoration.Underline)
    )

/** The function form of [withUnderline] that most callers use. */
fun TextStyle.withUnderline(): TextStyle = withUnderline

/**
 * The rename keeps this JVM signature apart from the extension's, which also compiles to a static
 * method taking one TextStyle.
 */
@JvmName("withUnderlineOf")
fun withUnderline(style: TextStyle): TextStyle = style.withUnderline

val TextStyle.withLineThrough: TextStyle
    get() = copy(
        textDecoration = (textDecoration?.let {
            it + TextDecoration.LineThrough
        } ?: TextDecoration.LineThrough)
    )

val TextStyle.align: TextStyle
    get() = copy(
        textAlign = TextAlign.Center
    )

fun TextStyle.withCenterAlignment(): TextStyle = align

@JvmName("withCenterAlignmentOf")
fun withCenterAlignment(style: TextStyle): TextStyle = style.align

/**
 * Replaces the whole platformStyle, so any other platform settings on the receiver fall back to
 * their defaults.
 */
fun TextStyle.withoutPadding(): TextStyle {
    return copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}

fun TextStyle.color(color: Color): TextStyle = copy(
    color = color
)

fun TextStyle.withColor(textColor: Color): TextStyle = color(textColor)

@JvmName("withColorOf")
fun withColor(style: TextStyle, textColor: Color): TextStyle = style.color(textColor)
