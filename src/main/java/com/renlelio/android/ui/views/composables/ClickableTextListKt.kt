/*
 * Joins a list of text segments into one annotated string and renders it through linkifyText,
 * passing taps back to the segment that was hit. Segments are appended in list order. A clickable
 * segment that has both a tag and an annotation gets an underline span and a string annotation
 * over exactly its character range. On a tap, each clickable segment's tag is checked at the
 * tapped offset, and that segment's onClick receives the matching annotation.
 */
package com.renlelio.android.ui.views.composables

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import com.renlelio.android.ui.model.ClickableTextModel

@Composable
public fun clickableTextList(
	textList: List<ClickableTextModel>,
	modifier: Modifier = Modifier,
	color: Color = Color.Unspecified,
	linkColor: Color = Color.Unspecified,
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
	style: TextStyle = LocalTextStyle.current
) {
	val annotatedText = buildAnnotatedString {
		// Start offset of the current segment in the built string; for example, segments "Read "
		// and "terms" get ranges 0..5 and 5..10.
		var newStartIndex = 0
		for (textModel in textList) {
			val text = textModel.text
			append(text)

			val spanStyle = SpanStyle(
					color = color,
					textDecoration = TextDecoration.Underline
			)

			if (textModel.isClickable) {
				val tag = textModel.tag
				val annotation = textModel.annotation
				// A clickable segment that lacks a tag or an annotation is appended as plain text
				// and can never fire its callback.
				if (tag != null && annotation != null) {
					addStyle(
							style = spanStyle,
							start = newStartIndex,
							end = newStartIndex + text.length
					)

					addStringAnnotation(
							tag = tag,
							annotation = annotation,
							start = newStartIndex,
							end = newStartIndex + text.length
					)
				}
			}
			// Advances for every segment, clickable or not, so later ranges stay aligned with the
			// appended text.
			newStartIndex += text.length
		}
	}

	linkifyText(
			text = annotatedText,
			modifier = modifier,
			color = linkColor,
			fontSize = fontSize,
			fontStyle = fontStyle,
			fontWeight = fontWeight,
			fontFamily = fontFamily,
			letterSpacing = letterSpacing,
			textDecoration = textDecoration,
			textAlign = textAlign,
			lineHeight = lineHeight,
			minLines = minLines,
			softWrap = softWrap,
			maxLines = maxLines,
			onTextLayout = onTextLayout,
			style = style,
			onClick = { offset ->
				for (textModel in textList) {
					if (textModel.isClickable) {
						// Start and end both equal the offset, so only annotations covering the
						// tapped character match. The lookup is by tag, so if two segments share a
						// tag, a tap on either one invokes both callbacks.
						annotatedText.getStringAnnotations(
								tag = textModel.tag ?: "",
								start = offset,
								end = offset
						).firstOrNull()?.let {
							textModel.onClick?.invoke(it)
						}
					}
				}
			}
	)
}
