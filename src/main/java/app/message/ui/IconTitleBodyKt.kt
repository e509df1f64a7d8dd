/*
 * Draws a full-width row on the background color with a tinted icon on the left and a column on
 * the content color holding the title and, if the body is not empty, the body. An empty body is
 * replaced by a spacer of the default margin, so the column keeps its bottom space either way.
 * Only the body is clickable, through onDismiss.
 */
package app.message.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme
import app.compose.withUnderline
import app.ui.compose2.clickableOrNull

@Composable
fun showIconTitleBody(
	background: Color,
	contentColor: Color,
	icon: Painter,
	title: String,
	body: String,
	isWarning: Boolean,
	isSecondary: Boolean,
	onDismiss: (() -> Unit)? = null
) {
	// The margin spaces the text from the column edges and from each other, while the padding only
	// insets the icon.
	val standardMargin = dimensionResource(R.dimen.margin_default)
	val standardPadding = dimensionResource(R.dimen.padding_default)

	Row(
		Modifier
			.fillMaxWidth()
			.background(background, RectangleShape),
		verticalAlignment = Alignment.CenterVertically
	) {
		// SrcIn keeps the icon's shape but replaces its colors with the theme icon tint, so the
		// painter's own colors do not show.
		Image(
			icon,
			stringResource(R.string.icon_title_body_string),
			Modifier
				.fillMaxWidth(.15f)
				.padding(standardPadding),
			colorFilter = ColorFilter.tint(AppTheme.colors().iconTint, BlendMode.SrcIn),
		)

		Column(
			Modifier
				.background(contentColor, RectangleShape)
				.fillMaxWidth()
		) {
			// Title and body share the start and end margins. The title adds a top margin and the
			// body a bottom margin, so together they frame the text.
			val horizontalPadding = Modifier.padding(start = standardMargin, end = standardMargin)
			val titleModifier = horizontalPadding.padding(top = standardMargin)
			val titleTextStyle = AppTheme.typography().regular()

			remember(isWarning) { { isWarning } }

			CasingText(
				title,
				titleModifier,
				style = titleTextStyle,
			)

			when {
				body.isNotEmpty() -> {
					val bodyModifier = horizontalPadding
						.clickableOrNull(onDismiss)
						.padding(bottom = standardMargin)
					// isWarning is checked first, so a warning body stays plain even when
					// isSecondary is true. Only a secondary body that is not a warning gets
					// underlined.
					val bodyTextStyle = when {
						isWarning -> AppTheme.typography().regular()
						isSecondary -> AppTheme.typography().regular().withUnderline
						else -> AppTheme.typography().regular()
					}
					CasingText(
						body,
						bodyModifier,
						style = bodyTextStyle,
					)
				}
				else -> Spacer(Modifier.height(standardMargin))
			}
		}
	}
}
