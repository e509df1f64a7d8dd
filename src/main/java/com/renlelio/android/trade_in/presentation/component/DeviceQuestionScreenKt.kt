/*
 * Renders one step of a yes/no device check as a single scrolling column: a progress header, the
 * current question with Yes and No buttons, and then the grading help panels attached to that
 * question. The only state held here is the scroll position. The caller supplies the question, the
 * counters and the device name on every recomposition. A button tap goes straight to onSelected,
 * with true for Yes and false for No, and the caller decides what to show next.
 */
package com.renlelio.android.trade_in.presentation.component

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ui.secondaryButton
import com.renlelio.android.trade_in.R
import com.renlelio.android.trade_in.data.network.models.GradingHelp
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme
import app.compose.withColor
import questions.QuestionAndAnswer

@Composable
fun DeviceQuestionScreen(
    deviceName: String,
    maxQuestions: Int,
    currentQuestion: QuestionAndAnswer,
    currentQuestionCount: Int,
    onSelected: (Boolean) -> Unit = {}
) {

    // Background comes before padding, so the background colour also fills the padded margin.
    // verticalScroll comes last, so the whole stack scrolls when it is taller than the screen, and
    // rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .background(color = AppTheme.surfaceColors.background())
            .padding(dimensionResource(id = R.dimen.content_padding))
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        QuestionProgress(
            deviceName = deviceName,
            maxQuestions = maxQuestions,
            currentQuestionCount = currentQuestionCount
        )

        YesNoButtons(currentQuestion = currentQuestion, onSelected = onSelected)

        // The help panels come from the current question, so they change whenever the caller
        // passes a different question.
        GradingHelpList(currentQuestion.gradingHelps)
    }
}

@Composable
fun QuestionProgress(
    deviceName: String,
    maxQuestions: Int,
    currentQuestionCount: Int
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        CasingText(
            text = stringResource(R.string.you_are_checking),
            style = AppTheme.typography.headline()
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))

        CasingText(
            text = deviceName,
            style = AppTheme.typography.title()
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))

        // The counter is built directly from the two numbers, for example 3 and 10 give "3/10". It
        // does not check that the count stays within the maximum.
        CasingText(
            text = "$currentQuestionCount/$maxQuestions",
            style = AppTheme.typography.body().withColor(textColor = AppTheme.colors.highlightText)
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))
    }
}

@Composable
fun YesNoButtons(
    currentQuestion: QuestionAndAnswer,
    onSelected: (Boolean) -> Unit = {}
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        CasingText(
            text = currentQuestion.question,
            style = AppTheme.typography.headline()
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))


        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both boxes have weight 0.5f, so they split equally the row width left after the
            // medium spacer, and each button fills its own half.
            Box(modifier = Modifier.weight(0.5f),
                Alignment.TopStart) {
                secondaryButton(
                    onClick = { onSelected(true) },
                    text = stringResource(R.string.yes),
                    fillMaxWidth = true
                )
            }

            Spacer(modifier = Modifier.width(AppTheme.dimens.spacingMedium))

            Box(modifier = Modifier.weight(0.5f),
                Alignment.TopStart) {
                // The No button reports false. The Yes button above reports true, so the caller
                // gets the answer as a Boolean.
                secondaryButton(
                    onClick = { onSelected(false) },
                    text = stringResource(R.string.no),
                    fillMaxWidth = true
                )
            }
        }

        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))

    }
}

@Composable
@SuppressLint("ResourceType")
fun GradingHelpList(gradingHelps: List<GradingHelp>) {

    // Both dimensions are read once per composition and shared by every heading and bullet below.
    val padding = dimensionResource(id = R.dimen.content_padding)
    val bottomPadding = dimensionResource(id = R.dimen.content_padding_bottom)

    Column(
        modifier = Modifier.background(color = AppTheme.colors.panelBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each entry draws its heading followed by its bullet points. The index is used only to
        // find the last entry, and an empty list draws an empty panel.
        gradingHelps.forEachIndexed { index, gradingHelp ->

            CasingText(
                text = gradingHelp.heading ?: "",
                style = AppTheme.typography.sectionTitle(),
                modifier = Modifier.padding(
                    start = padding,
                    top = padding,
                    end = padding,
                    bottom = bottomPadding
                )
            )

            // When points is null, no bullets are drawn. Otherwise each point is drawn as its own
            // bulleted line with side padding only, so consecutive points sit directly against
            // each other.
            gradingHelp.points?.forEach {
                CasingText(
                    text = "\u2022 $it",
                    style = AppTheme.typography.body().withColor(textColor = AppTheme.colors.secondaryText),
                    modifier = Modifier.padding(
                        start = padding,
                        top = 0.dp,
                        end = padding,
                        bottom = 0.dp
                    )
                )
            }

            // Extra space below the last entry only
            if (index == gradingHelps.size - 1) {
                // An empty Spacer with only bottom padding is as tall as that padding, so the
                // panel gets one content-padding of space at its bottom.
                Spacer(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = padding
                    )
                )
            }

        }
    }
}
