/*
 * Builds a full-screen Compose introduction to a survey: a top app bar, a scrollable area with two
 * tinted cards that each list bullet strings, a continue button pinned below that area, and a
 * strip sized to the navigation-bar inset. `SurveyIntroContent` arranges these pieces in one
 * column and fills each card through `SurveyOptionRow`. The single `onClick` callback goes to both
 * the bar's close icon and the continue button, so either action fires the same handler.
 */
package app.review.compose

import app.compose.AppTheme
import app.compose.ui.PrimaryButton
import app.compose.ui.showBulletList
import app.ui.recommended.topAppBar
import com.renlelio.android.R
import com.renlelio.android.ui.components.Title
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

/**
 * `onClick` defaults to an empty lambda, so a caller that omits it gets a screen whose close icon
 * and continue button do nothing.
 */
@Composable
fun SurveyIntroContent(
    onClick: () -> Unit = {},
) {
    // The outer column fills the screen with the theme background, and its children stack in
    // order: bar, scroll area, button, then the inset strip.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .fillMaxSize()
    ) {

        // The union with the status-bar insets keeps the bar's inset at least as large as the
        // status bar in every direction.
        topAppBar(
            windowInsets = TopAppBarDefaults.windowInsets.union(WindowInsets.statusBars),
            title = Title(
                value = stringResource(R.string.survey_title)
            ),
            icon = ImageVector.vectorResource(R.drawable.close),
            navIconClick = onClick,
            labelResId = R.string.survey_continue_cta_text
        )

        // `weight(1f)` gives this column whatever height is left after the bar, button and inset
        // strip are measured, so the button stays at the bottom. `verticalScroll` lets the cards
        // scroll when they are taller than that space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(AppTheme.spacing.small)
        ) {
            // Each card gets its own background colour, heading, icon and four option strings.
            SurveyOptionRow(
                backgroundColorRes = R.color.green_lighter,
                titleRes = R.string.survey_more_info_title,
                iconRes = R.drawable.info,
                optionRes = listOf(
                    R.string.survey_more_info_option_1,
                    R.string.survey_more_info_option_2,
                    R.string.survey_more_info_option_3,
                    R.string.survey_more_info_option_4
                )
            )
            // This spacer puts a medium gap between the two cards inside the scrolling area.
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            SurveyOptionRow(
                backgroundColorRes = R.color.blue_lighter,
                titleRes = R.string.survey_already_logged_title,
                iconRes = R.drawable.edit_offline,
                optionRes = listOf(
                    R.string.survey_already_logged_option_1,
                    R.string.survey_already_logged_option_2,
                    R.string.survey_already_logged_option_3,
                    R.string.survey_already_logged_option_4
                )
            )
        }

        // The button row sits outside the scrolling column, so it stays visible however far the
        // cards are scrolled.
        Row(
            modifier = Modifier
                .padding(horizontal = AppTheme.spacing.small)
        ) {
            // The visible label and the accessibility description come from different string
            // resources.
            PrimaryButton(
                text = stringResource(id = R.string.continue_button_text),
                contentDescription = stringResource(R.string.survey_continue_cta_text),
                fullWidth = true,
                onClick = onClick,
            )
        }

        // Fills the area behind the navigation bar.
        Box(
            Modifier
                .background(color = AppTheme.extendedColors.surface)
                .fillMaxWidth()
                .height(LocalDensity.current.run { WindowInsets.navigationBars.getBottom(this).toDp() })
        )
    }
}

/**
 * Draws one tinted card: an icon beside a title, then a bullet list of `optionRes`, all passed as
 * Android resource ids. Because `background` comes before `padding` in the modifier chain, the
 * colour also covers the padded margin.
 */
@Composable
fun SurveyOptionRow(
    backgroundColorRes: Int,
    titleRes: Int,
    iconRes: Int,
    optionRes: List<Int>
) {
    Column(modifier = Modifier
        .background(colorResource(backgroundColorRes))
        .padding(AppTheme.spacing.small)
        .fillMaxWidth()){
        Row(verticalAlignment = Alignment.CenterVertically) {
                // A null `contentDescription` makes the icon decorative for accessibility, so the
                // title text next to it carries the meaning.
                Image(painterResource(iconRes), contentDescription = null)
                Spacer(modifier = Modifier.width(AppTheme.spacing.xxSmall))
                Text(stringResource(titleRes), style = AppTheme.typography.body)
                }
        Spacer(modifier = Modifier.height(AppTheme.spacing.xSmall))
        // The bullet list is inset at its start edge by the same `xxSmall` spacing that separates
        // the icon from the title.
        showBulletList(
            modifier = Modifier.padding(start = AppTheme.spacing.xxSmall),
            stringIds = optionRes
        )
    }

}
