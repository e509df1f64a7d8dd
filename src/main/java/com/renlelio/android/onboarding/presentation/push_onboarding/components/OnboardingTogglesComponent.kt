/*
 * Renders the push-onboarding sheet in Compose. It shows a header with back and dismiss buttons, a
 * title, a member toggle for members only, a marketing toggle, a save button and a closing line of
 * text with a link. Both toggles keep their own saveable state seeded from OnboardingToggles, and
 * every save path ends in submitToggles, which passes the values to
 * PushOnboardingViewModel.onSaveTogglesClick. On API 33 and up, saving first requests
 * POST_NOTIFICATIONS when it is not yet granted, and the toggles are then submitted from the
 * permission callback. The column's scroll position is reported to the caller through stopDragging
 * as whether the content sits at its top.
 */
package com.renlelio.android.onboarding.presentation.push_onboarding.components

import app.compose.AppTheme
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import app.button2.ButtonContent
import app.button2.ButtonModel
import app.button2.ButtonConfig
import app.button2.ButtonIcon
import app.button2.IconButton
import com.renlelio.android.onboarding.R
import com.renlelio.android.onboarding.domain.models.OnboardingToggles
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel
import com.renlelio.android.ui.model.ClickableTextModel
import com.renlelio.android.ui.views.composables.clickableTextList
import com.renlelio.android.ui.views.composables.AppText
import com.renlelio.android.ui.views.composables.toggleSetting
import com.renlelio.android.ui.views.joyfully_bold.ButtonIconStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import app.compose.AppTheme.backgrounds as appBackgrounds
import app.compose.AppTheme.typography as appTypography
import app.ui.compose2.dpToPx
import typography.bodyTextStyle
import app.ui.compose2.DeviceUtils

@Composable
internal fun OnboardingTogglesComponent(
    viewModel: PushOnboardingViewModel,
    data: OnboardingToggles,
    stopDragging: (Boolean) -> Unit,
) {

    val toggleHorizontalPadding = dimensionResource(R.dimen.toggle_horizontal_padding)
    val extraLargePadding = dimensionResource(R.dimen.extra_large_padding)
    val horizontalPadding = dimensionResource(R.dimen.onboarding_toggles_component_horizontal_padding)
    // extraLargePadding is passed through dpToPx, and the result is used only by
    // ButtonVerticalPaddingSetter on the save button.
    val dimensionProvider = dpToPx(extraLargePadding)
    // rememberSaveable keeps the user's choices across configuration changes and process
    // recreation. The initial value is read from data only on first composition, so a later data
    // with different toggle values does not reset what the user has set.
    val mktToggleState = rememberSaveable { mutableStateOf(data.marketingToggle) }
    val memberToggleState = rememberSaveable { mutableStateOf(data.memberToggle) }
    val guestToggleDisabled = stringResource(R.string.onboarding_guest_toggle)
    val signInCta = stringResource(R.string.sign_in_cta)
    val onErrorText = stringResource(R.string.on_error_text)
    val errorRetryText = stringResource(R.string.error_retry_text)
    val context = LocalContext.current
    val versionNotLowerThanTir = DeviceUtils.isVersionNotLowerThanTir(context)
    // Evaluated once, when the composable first enters composition. Below API 33 notifications
    // need no runtime permission, so the value starts true and the save button submits directly.
    val permissionGranted = remember {
        mutableStateOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED)
            } else {
                true
            }
        )
    }

    // The callback ignores the granted flag it receives, so the toggles are submitted whether the
    // user allows or denies the permission.
    val activityResultLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        submitToggles(mktToggleState, memberToggleState, data, viewModel)
    }
    val scrollState = rememberScrollState()
    // True while a drag or fling is running with the content moved off its top, for example at
    // offset 40 during a drag.
    val userScrollingUp = scrollState.value > 0 && scrollState.isScrollInProgress

    // True only when the content rests at offset 0 with no scroll running. It serves as a key of
    // the effect below and is read nowhere else.
    val canClick = scrollState.value == 0 && !scrollState.isScrollInProgress

    // The effect relaunches whenever either key flips and reports the offset as it is at launch.
    // Trace: at rest at the top, canClick is true and stopDragging(true) runs. A drag down sets
    // userScrollingUp true and canClick false, so stopDragging(false) runs. When it settles at
    // offset 120, userScrollingUp turns false, so the effect relaunches and stopDragging(false)
    // runs again. Scrolling back to rest at 0 makes canClick true, so stopDragging(true) runs.
    LaunchedEffect(userScrollingUp, canClick) {
        stopDragging(scrollState.value == 0)
    }

    // The same scrollState drives this column, so the values above follow the user's scrolling of
    // this content.
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .padding(start = extraLargePadding, top = extraLargePadding, end = extraLargePadding)
                .background(AppTheme.colors().header, RectangleShape)
        ) {
            // The back button delegates to the view model. It is sized by toggleHorizontalPadding.
            IconButton(
                R.style.test_tag,
                ButtonConfig(ButtonSize.MEDIUM, ButtonIconStyle.TONAL_DARK, ButtonIcon(R.drawable.icon_model), onErrorText),
                Modifier.size(toggleHorizontalPadding),
                onClick = { viewModel.onBackButtonClick() }
            )
            // The weighted spacer takes all free width, pushing the back and dismiss buttons to
            // opposite ends of the row.
            Spacer(Modifier.weight(1f).background(appBackgrounds().divider, RectangleShape))
            // Dismissal writes isDismissed on the view model directly rather than calling a view
            // model method.
            IconButton(
                R.style.test_tag,
                ButtonConfig(ButtonSize.MEDIUM, ButtonIconStyle.TONAL_DARK, ButtonIcon(R.drawable.button_icon), signInCta),
                Modifier.size(toggleHorizontalPadding),
                onClick = { viewModel.isDismissed.value = true }
            )
        }

        // The title is centred and held to exactly one line by minLines and maxLines.
        AppText(
            stringResource(data.titleText),
            Modifier
                .fillMaxWidth()
                .padding(start = horizontalPadding, top = extraLargePadding, end = horizontalPadding)
                .align(Alignment.CenterHorizontally),
            minLines = 1,
            style = bodyTextStyle(),
            textAlign = TextAlign.Center,
            maxLines = 1
        )

        // The member toggle is shown only to members, as submitToggles discards its value for
        // non-members. The marketing toggle below is shown to everyone.
        if (data.isMember) {
            toggleSetting(
                title = stringResource(R.string.onboarding_toggles_component_title),
                titleStyle = bodyTextStyle(),
                description = stringResource(R.string.description),
                checked = memberToggleState.value,
                modifier = Modifier
                    .padding(start = horizontalPadding, top = extraLargePadding, end = horizontalPadding)
                    .fillMaxWidth(),
                onCheckedChanged = { memberToggleState.value = it }
            )
        }

        // Flipping either toggle changes only local state. Nothing reaches the view model until
        // the save button runs submitToggles.
        toggleSetting(
            title = stringResource(R.string.mkt_permission_title),
            titleStyle = bodyTextStyle(),
            description = stringResource(R.string.onboarding_toggles_component_description),
            checked = mktToggleState.value,
            modifier = Modifier
                .padding(start = horizontalPadding, top = extraLargePadding, end = horizontalPadding)
                .fillMaxWidth(),
            onCheckedChanged = { mktToggleState.value = it }
        )

        ButtonContent(
            Modifier
                .padding(start = horizontalPadding, top = extraLargePadding, end = horizontalPadding)
                .fillMaxWidth(),
            R.style.res,
            {
                // Ask for the notification permission first when it has not been granted yet
                if (!permissionGranted.value) {
                    // Reached only on API 33 and up, because permissionGranted starts true below
                    // that. The submit then happens in the launcher callback once the dialog is
                    // answered.
                    activityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    submitToggles(
                        mktToggleState, memberToggleState, data, viewModel
                    )
                }
            },
            ButtonModel(ButtonStyle.PRIMARY, ButtonSize.SMALL, text = stringResource(data.saveButtonText)),
            configure = ButtonVerticalPaddingSetter(dimensionProvider),
            contentDescription = errorRetryText
        )

        // Both branches show the same three-part text. In this branch it is wrapped in a clickable
        // Column whose semantics are merged and replaced by a single content description, so the
        // whole block acts as one link for touch and accessibility.
        if (versionNotLowerThanTir) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable { viewModel.onLinkClick() }
                    .semantics(mergeDescendants = true) {}
                    .clearAndSetSemantics { contentDescription = guestToggleDisabled }
            ) {
                // The middle segment carries the "TAG"/"ANNOTATION" pair and the onLinkClick
                // callback. The segments before and after it are plain text, the last being a
                // closing full stop.
                clickableTextList(
                    listOf(
                        ClickableTextModel(null, null, stringResource(R.string.onboarding_toggles_component_string), false),
                        ClickableTextModel("TAG", "ANNOTATION", stringResource(R.string.tag), true) {
                            viewModel.onLinkClick()
                        },
                        ClickableTextModel(null, null, ".", false)
                    ),
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontalPadding)
                        .align(Alignment.CenterHorizontally),
                    color = appBackgrounds().text,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    style = appTypography().body
                )
            }

        } else {
            // Here the text stands alone with no clickable wrapper, so onLinkClick is attached
            // only through the linked middle segment.
            clickableTextList(
                listOf(
                    ClickableTextModel(null, null, stringResource(R.string.onboarding_toggles_component_string), false),
                    ClickableTextModel("TAG", "ANNOTATION", stringResource(R.string.tag), true) {
                        viewModel.onLinkClick()
                    },
                    ClickableTextModel(null, null, ".", false)
                ),
                Modifier
                    .fillMaxWidth()
                    .padding(horizontalPadding)
                    .align(Alignment.CenterHorizontally),
                color = appBackgrounds().text,
                textAlign = TextAlign.Center,
                maxLines = 3,
                style = appTypography().body
            )
        }
    }
}

/**
 * For non-members the member value is sent as null, as its toggle is hidden for them. The
 * marketing value is sent for everyone.
 */
private fun submitToggles(
    mktToggleState: MutableState<Boolean>,
    memberToggleState: MutableState<Boolean>,
    toggles: OnboardingToggles,
    viewModel: PushOnboardingViewModel
) {
    // Trace: a member with member on and marketing off sends (true, false). A non-member with
    // marketing on sends (null, true), whatever memberToggleState holds.
    if (toggles.isMember) {
        val mktToggle = mktToggleState.value
        viewModel.onSaveTogglesClick(
            memberToggleState.value,
            mktToggle
        )
    } else {
        viewModel.onSaveTogglesClick(
            null,
            mktToggleState.value
        )
    }

}
