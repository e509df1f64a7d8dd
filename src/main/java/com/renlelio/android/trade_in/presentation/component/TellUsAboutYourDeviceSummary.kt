/*
 * Renders a scrollable summary of a device questionnaire: a labelled device name, one row per
 * question with a yes/no badge, then a pair of action buttons. TellUsAboutYourDeviceSummary builds
 * the list, putting DeviceNameText in a leading item, one item per QuestionAndAnswer, and
 * TellUsAboutYourDeviceSummaryButtons in a trailing item. It passes isEditable and its two
 * callbacks straight through to the buttons, which decide which action can be pressed.
 */
package com.renlelio.android.trade_in.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ui.PrimaryButton
import app.compose.ui.secondaryButton
import com.renlelio.android.trade_in.R
import com.renlelio.android.ui.views.composables.CasingText
import questions.QuestionAndAnswer
import androidx.compose.ui.res.dimensionResource
import app.compose.AppTheme

/**
 * Exactly one of the two buttons is enabled at any time: Confirm when isEditable is true, Go back
 * when it is false.
 */
@Composable
fun TellUsAboutYourDeviceSummaryButtons(
	isEditable: Boolean,
	onEdit: () -> Unit = {},
	onBack: () -> Unit = {}
) {
	// The buttons stack from the top-left inside the theme's content padding, and the same content
	// spacing separates them.
	Column(
		modifier = Modifier.padding(AppTheme.spacing.content),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		PrimaryButton(
			text = stringResource(id = R.string.confirm),
			trailingIcon = R.drawable.ic_arrow_right,
			enabled = isEditable,
			onClick = onEdit
		)
		Spacer(modifier = Modifier.height(AppTheme.spacing.content))
		secondaryButton(
			text = stringResource(id = R.string.go_back),
			trailingIcon = R.drawable.ic_arrow_right,
			enabled = !isEditable,
			onClick = onBack
		)
	}
}

@Composable
fun DeviceNameText(deviceName: String) {
	// spacing_sm separates the label from the name beneath it; the name has no padding of its own,
	// so the caller's spacer supplies the gap below.
	val spacing = dimensionResource(id = R.dimen.spacing_sm)
	CasingText(
		text = stringResource(id = R.string.device_name),
		modifier = Modifier.padding(bottom = spacing),
		style = AppTheme.typography.label()
	)
	CasingText(
		text = deviceName,
		style = AppTheme.typography.body()
	)
}

@Composable
fun TellUsAboutYourDeviceSummary(
	deviceName: String,
	selectedDeviceQuestions: List<QuestionAndAnswer>,
	isEditable: Boolean,
	onConfirm: () -> Unit = {},
	onEdit: () -> Unit = {},
) {
	// gutter_baseline pads the list edges and also sits under each answer caption; half_gutter
	// separates the question from its badge and the badge from its caption.
	val gutterDimen = dimensionResource(id = R.dimen.gutter_baseline)
	val halfGutterDimen = dimensionResource(id = R.dimen.half_gutter)
	LazyColumn(
		modifier = Modifier
			.background(AppTheme.colors.background())
			.padding(gutterDimen)
			.fillMaxWidth()
	) {
		item {
			DeviceNameText(deviceName = deviceName)
			Spacer(modifier = Modifier.height(AppTheme.spacing.section))
		}
		// Without a key, rows are tracked by position; an empty list shows only the device name
		// and the buttons.
		items(selectedDeviceQuestions) { questionAndAnswer ->
			// A "yes" answer swaps the icon, badge colour and label
			var image = painterResource(id = R.drawable.info)
			// These defaults describe a false answer: info icon, neutral badge and the "no" label,
			// all three replaced together when the answer is true.
			var color = AppTheme.palette.neutral
			var description = stringResource(id = R.string.no)
			if (questionAndAnswer.answer) {
				image = painterResource(id = R.drawable.tick)
				color = AppTheme.palette.positive
				description = stringResource(id = R.string.yes)
			}
			CasingText(
				text = questionAndAnswer.question,
				modifier = Modifier.padding(bottom = halfGutterDimen)
			)
			Row(
				verticalAlignment = Alignment.Top,
				modifier = Modifier
			) {
				// A 20dp circle with 3dp padding leaves a 14dp area for the icon (20 − 2 × 3),
				// tinted with onBadge so it shows on either badge colour.
				Image(
					painter = image,
					contentDescription = description,
					modifier = Modifier
						.size(20.dp)
						.background(color, CircleShape)
						.padding(3.dp),
					contentScale = ContentScale.Crop,
					colorFilter = ColorFilter.tint(AppTheme.palette.onBadge)
				)
				// Reusing description keeps the visible caption and the image's accessibility text
				// identical.
				CasingText(
					text = description,
					style = AppTheme.typography.caption(),
					modifier = Modifier.padding(
						start = halfGutterDimen,
						bottom = gutterDimen
					)
				)
			}
		}
		// As the last list item, the buttons scroll with the answers rather than staying pinned on
		// screen.
		item {
			// The first button (Confirm) sends the answers; Go back fires this composable's onEdit (the questions again).
			TellUsAboutYourDeviceSummaryButtons(
				isEditable = isEditable,
				onEdit = onConfirm,
				onBack = onEdit
			)
		}
	}
}
