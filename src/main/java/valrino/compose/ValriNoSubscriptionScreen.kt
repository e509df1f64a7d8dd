/*
 * Builds the subscription screen as a single column-like run of composables that switches between
 * an editing view and a confirmation view according to viewModel.showConfirmation. User actions
 * are passed on to the callback parameters and are not handled here. That flag decides which
 * privacy message appears and what the save button shows. It also decides whether the birth-date
 * card and the unsubscribe button appear. The save button's enabled flag comes from
 * viewModel.saveEnabled through a remembered holder that the view-level configure callbacks read.
 */
package valrino.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.button2.ButtonModel
import app.button2.ButtonIcon
import app.button2.ButtonContent
import app.compose.AppTheme
import app.compose.withCenterAlignment
import app.ui.compose2.dpToPx
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.clickableMessage
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonTertiaryStyle

/**
 * Each on* parameter is called only from clicks. enterBirthDateAfterPregnancy is passed on to
 * showBirthDatePicker rather than called here.
 */
@Composable
fun ValriNoSubscriptionScreen(
    viewModel: ValriNoSubscriptionViewModel,
    onWhatWillIReceiveClicked: () -> Unit,
    onAddChildClicked: () -> Unit,
    onRemoveChildClicked: (Int) -> Unit,
    onUnsubscribeFromValriNoClicked: (Int, Int, Int) -> Unit,
    onPrivacyNoticeClicked: () -> Unit,
    onSaveChangesClicked: () -> Unit,
    enterBirthDateAfterPregnancy: (String) -> Unit
) {
    // Read during composition because the date-picker click lambda below runs outside composition,
    // and a CompositionLocal can't be read there.
    val context = LocalContext.current

    // Resolved as Dp for the current configuration, so these values can change when the
    // configuration changes.
    val smallMargin = dimensionResource(id = R.dimen.spacing_small)
    val standardMargin = dimensionResource(id = R.dimen.spacing_standard)
    val largeMargin = dimensionResource(id = R.dimen.spacing_large)

    // A pixel Int for the view-based button updaters. It is also their remember key, so they are
    // rebuilt whenever the density or the dimension gives a new value.
    val buttonPaddingInPixels = dpToPx(standardMargin)

    // Holds the view model's saveEnabled holder, captured on first composition only. Readers reach
    // the boolean through .value.value.
    val saveEnabledState = remember { mutableStateOf(viewModel.saveEnabled) }
    // The title is limited to one line, and its end padding is larger than its start padding.
    CasingText(
        text = stringResource(R.string.family_life_subscription_title),
        modifier = Modifier
            .padding(
                start = standardMargin,
                top = smallMargin,
                end = largeMargin,
                bottom = standardMargin
            ),
        maxLines = 1,
        style = AppTheme.typography.h1()
    )
    CasingText(
        text = stringResource(id = R.string.family_life_subscription_message),
        modifier = Modifier
            .padding(start = standardMargin, end = standardMargin, bottom = standardMargin),
        maxLines = 1
    )
    // The test tag is how UI tests find this button.
    ButtonContent(
        modifier = Modifier
            .padding(start = standardMargin, end = standardMargin)
            .testTag("ValriNoWhatWillIReceive"),
        R.style.jb_button_composable_style,
        clickCallBack = onWhatWillIReceiveClicked,
        ButtonModel(
            style = ButtonStyle.TERTIARY,
            tertiaryStyle = ButtonTertiaryStyle.TONAL_DARK,
            buttonSize = ButtonSize.SMALL,
            text = stringResource(R.string.family_life_subscription_what_will_i_recieve),
            icon = ButtonIcon(icon = R.drawable.joyfully_bold_ic_1p_gift_small_solid)
        )
    )
    // The editing view shows the radio group. The confirmation view shows the birth-date card, but
    // only when hasChanges is true; otherwise it shows nothing in this slot.
    if (!viewModel.showConfirmation.value) {
        RadioButtonGroup(
            viewModel
        )
    } else {
        if (viewModel.hasChanges.value) {
            // The unsubscribe lambda is remembered with the callback as its key, so the same
            // instance is reused until the callback changes. The date-picker lambda is created on
            // every composition and reads pregnancyType.intValue at click time.
            ShowBirthDateCard(
                modifier = Modifier.padding(
                    start = standardMargin,
                    top = smallMargin,
                    end = standardMargin
                ),
                -1,
                {},
                remember(onUnsubscribeFromValriNoClicked) {
                    { onUnsubscribeFromValriNoClicked(R.string.valri_no_main_component_content_description, R.string.action_thunk_string, R.string.action_thunk_string_2) }
                },
                { showBirthDatePicker(context, viewModel.pregnancyType.intValue, enterBirthDateAfterPregnancy) },
                false, true, stringResource(R.string.my_events_icon)
            )
        }
    }
    // The children section appears in both views and receives the same unsubscribe callback as the
    // other controls.
    ChildrenSection(
        viewModel = viewModel,
        onAddChildClicked = onAddChildClicked,
        onRemoveChildClicked = onRemoveChildClicked,
        onUnsubscribeFromValriNoClicked = onUnsubscribeFromValriNoClicked
    )
    // In the editing view the privacy message sits here in message style. The confirmation view
    // shows it at the bottom instead, centred in footnote style.
    if (!viewModel.showConfirmation.value) {
        clickableMessage(
            modifier = Modifier
                .padding(
                    start = standardMargin,
                    top = smallMargin,
                    end = standardMargin
                ),
            message = stringResource(id = R.string.family_life_subscription_protecting_your_privacy),
            color = AppTheme.colors.messageText,
            clickableMessage = stringResource(id = R.string.family_life_subscription_click_here),
            style = AppTheme.typography.messageStyle(),
            onClick = onPrivacyNoticeClicked)
    }
    // In the confirmation view this button reads "done" and gets standardMargin of bottom padding.
    // In the editing view it reads "continue" and gets smallMargin. The configure lambda is
    // remembered without a key, which works because it only captures the holder that is itself
    // remembered.
    ButtonContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = standardMargin,
                top = smallMargin,
                end = standardMargin,
                bottom = if (viewModel.showConfirmation.value) standardMargin else smallMargin
            )
            .testTag("ValriNoSaveButton"),
        R.style.res,
        clickCallBack = onSaveChangesClicked,
        ButtonModel(
            style = ButtonStyle.PRIMARY,
            buttonSize = ButtonSize.SMALL,
            text = stringResource(
                if (viewModel.showConfirmation.value) R.string.common_done else R.string.common_continue
            )
        ),
        configure = remember { { button -> button.isEnabled = saveEnabledState.value.value } },
        configureExtra = remember(buttonPaddingInPixels) {
            // Receives the pixel padding together with the shared enabled holder and is rebuilt
            // only when the pixel value changes.
            ButtonPaddingEnabledUpdater(buttonPaddingInPixels, saveEnabledState)
        }
    )
    if (viewModel.showConfirmation.value) {
        // Shown in the confirmation view only. It sends the same three resource ids as the
        // birth-date card's unsubscribe action, and its padding updater is keyed on the pixel
        // value.
        ButtonContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = standardMargin,
                    end = standardMargin,
                    bottom = smallMargin
                ),
            R.style.style,
            clickCallBack = remember(onUnsubscribeFromValriNoClicked) {
                { onUnsubscribeFromValriNoClicked(R.string.valri_no_main_component_content_description, R.string.action_thunk_string, R.string.action_thunk_string_2) }
            },
            ButtonModel(
                style = ButtonStyle.SECONDARY,
                buttonSize = ButtonSize.SMALL,
                text = stringResource(R.string.family_life_unsubscribe_button)
            ),
            configureExtra = remember(buttonPaddingInPixels) { ButtonPaddingUpdater(buttonPaddingInPixels, 0) }
        )
        // The closing privacy message has no top padding, so it sits directly under the
        // unsubscribe button.
        clickableMessage(
            modifier = Modifier
                .padding(
                    start = standardMargin,
                    end = standardMargin,
                    bottom = smallMargin
                ),
            message = stringResource(id = R.string.family_life_subscription_protecting_your_privacy),
            color = AppTheme.colors.messageText,
            clickableMessage = stringResource(id = R.string.family_life_subscription_click_here),
            style = withCenterAlignment(AppTheme.typography.footnoteStyle()),
            onClick = onPrivacyNoticeClicked)
    }
}
