/*
 * Shows the last onboarding screen: a close button in the top end corner, a success-tinted icon,
 * and a centered title and body taken from the OnboardingSuccess string resources. Everything sits
 * in a vertically scrolling column, so long text or large font scales stay reachable on short
 * screens. Closing only writes true to the view model's isDismissed state, and any reaction to
 * that flag happens outside this composable. Screen readers hear the title and body as one
 * combined announcement rather than as two separate nodes.
 */
package com.renlelio.android.onboarding.presentation.push_onboarding.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.button2.ButtonConfig
import app.button2.ButtonIcon
import app.button2.IconButton
import com.renlelio.android.onboarding.R
import com.renlelio.android.onboarding.domain.models.OnboardingSuccess
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel
import com.renlelio.android.ui.views.composables.AppText
import com.renlelio.android.ui.views.joyfully_bold.ButtonIconStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import app.compose.AppTheme

@Composable
fun OnboardingSuccessComponent(
    viewModel: PushOnboardingViewModel,
    data: OnboardingSuccess
) {
    val iconSize = dimensionResource(id = R.dimen.icon_size)
    val imageSize = dimensionResource(id = R.dimen.image_size)
    // button_horizontal_padding is reused as the general medium spacing for the close row, the
    // icon and the title.
    val mediumPadding = dimensionResource(id = R.dimen.button_horizontal_padding)
    val horizontalPadding = dimensionResource(id = R.dimen.onboarding_toggles_component_horizontal_padding)

    val title = stringResource(data.titleText)
    // The title and body are joined as "title, body" so the merged text block below can announce
    // both in one string. For example, title "Done" and body "All set" become "Done, All set".
    val allContentDescription =
        title + ", " + stringResource(data.bodyText)
    val closeContentDescription = stringResource(R.string.close_content_description)

    // rememberScrollState keeps the scroll position across recompositions of this screen.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = mediumPadding,
                    end = mediumPadding
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The modifier fixes the close button to an icon_size square.
            IconButton(
                R.style.test_tag,
                ButtonConfig(
                    size = ButtonSize.MEDIUM,
                    style = ButtonIconStyle.TONAL_DARK,
                    icon = ButtonIcon(R.drawable.button_icon, 2),
                    contentDescription = closeContentDescription
                ),
                modifier = Modifier
                    .width(iconSize)
                    .height(iconSize)
            ) {
                // Dismissal is a plain state write, and no navigation happens here.
                viewModel.isDismissed.value = true
            }
        }

        // contentDescription is null, so accessibility services skip this decorative icon and the
        // text block below carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.done_button_painter),
            contentDescription = null,
            modifier = Modifier
                .padding(top = mediumPadding)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .width(imageSize)
                .height(imageSize),
            tint = AppTheme.colorScheme.success
        )

        // mergeDescendants gathers the two texts into one focusable node. clearAndSetSemantics
        // then replaces their own semantics with allContentDescription, so a screen reader speaks
        // the combined string once instead of reading each text.
        Column(modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics {
                contentDescription = allContentDescription
            },
            content = {
                AppText(
                    text = stringResource(data.titleText),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = horizontalPadding, top = mediumPadding, end = horizontalPadding)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.joyfulTextLargeBoldStyle,
                    maxLines = 2,
                    minLines = 1
                )
                AppText(
                    text = stringResource(data.bodyText),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = horizontalPadding, top = horizontalPadding, end = horizontalPadding)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.joyfulTextRegularStyle,
                    maxLines = 4,
                    minLines = 1
                )
            }
        )
    }
}
