/*
 * Builds the notify-when-available sheet. Screen draws a title bar and a fixed-height box, then
 * shows either FormContent or SuccessContent depending on the UiState. FormContent reads and
 * writes the shared ScreenState: isExpanded and isVisible back two Android switches, query is
 * checked as the email, and isEnabled drives the button's progress. Changing isVisible causes a
 * recomposition that adds or removes the email field. The register button's enabled flag is
 * recomputed from these values each time its update block runs.
 */
package com.renlelio.android.notifyWhenAvailable.presentation

import android.widget.CompoundButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import app.button2.ButtonContent
import app.button2.ButtonModel
import com.renlelio.android.account_mvvm.presentation.component.ButtonPaddingSetter
import com.renlelio.android.ui.dialog.RoundedCornersComposable
import com.renlelio.android.ui.dialog.components.TitleBar
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import app.state.ScreenState
import app.ui.compose2.appendStyledText
import app.compose.AppTheme
import theme.underlined
import app.compose.withColor
import validation.EmailValidator

/**
 * Hosts a switch made by SwitchViewFactory in a full-width Row. AndroidView calls the factory
 * once, when the view is created, and no update block is given. Later changes to label or listener
 * are therefore not pushed to the existing view by this code.
 */
@Composable
public fun OptInCheckbox(
    label: String,
    isChecked: MutableState<Boolean>,
    onCheckedChangeListener: CompoundButton.OnCheckedChangeListener
) {
    val context = LocalContext.current
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = SwitchViewFactory(context, label, isChecked, onCheckedChangeListener),
        )
    }
}

/**
 * Shows the opt-in form: a heading, one or two switches, an optional email field, the register
 * button and a tappable terms caption.
 */
@Composable
public fun FormContent(
    form: ScreenState,
    isLoading: Boolean,
    showErrors: Boolean,
    initialChecked: Boolean?,
    emailValidator: EmailValidator,
    onBackPressed: () -> Unit = {},
    onSubmit: () -> Unit = {},
    onDismiss: () -> Unit = { },
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val contentPadding = dimensionResource(id = R.dimen.content_padding)
    val spaceS = dimensionResource(id = R.dimen.spacing_s)
    val textVerticalPadding = dimensionResource(id = R.dimen.spacing_xl)
    // The Android views and ButtonPaddingSetter take Int pixels, not Dp. roundToPx applies the
    // current density, so 16dp at density 2.0 becomes 32.
    val contentPaddingPx = with(LocalDensity.current) { contentPadding.roundToPx() }
    val textVerticalPaddingPx = with(LocalDensity.current) { textVerticalPadding.roundToPx() }
    Column(
        modifier = Modifier
            .padding(contentPadding)
    ) {
        // The heading string is chosen by isLoading, not by uiState.
        Text(
            text = if (isLoading) stringResource(id = R.string.my_john_lewis_notify_when_available_visible_register_text) else stringResource(
                id = R.string.my_john_lewis_notify_when_available_register_text
            ),
            modifier = Modifier.padding(top = textVerticalPadding),
            style = AppTheme.typography.title.withColor(AppTheme.textColors.primary),
        )
        Spacer(modifier = Modifier.height(contentPadding))
        // The push switch is left out when showErrors is true. form.isExpanded then keeps its last
        // value and still feeds the button rule below.
        if (!showErrors) {
            OptInCheckbox(
                label = stringResource(id = R.string.my_john_lewis_notify_when_available_checkbox_text),
                isChecked = form.isExpanded,
                onCheckedChangeListener = remember(initialChecked, onSubmit, form) {
                    FormCheckedChangeListener(
                        initialChecked,
                        onSubmit, form
                    )
                }
            )
        }
        OptInCheckbox(
            label = stringResource(id = R.string.my_john_lewis_email_service_text_instant),
            isChecked = form.isVisible,
            onCheckedChangeListener = remember(form) {
                CompoundButton.OnCheckedChangeListener { _, isChecked ->
                    form.isVisible.value = isChecked
                }
            }
        )

        // Reading isVisible.value during composition subscribes to it. When it turns false the
        // EditText leaves the composition, but nothing here clears form.query.
        if (form.isVisible.value) {
            Spacer(modifier = Modifier.height(textVerticalPadding))
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = remember(keyboardController, form, textVerticalPaddingPx) {
                    EmailEditTextFactory(textVerticalPaddingPx, keyboardController, form)
                }
            )
        }

        Spacer(modifier = Modifier.height(spaceS))
        ButtonContent(
            modifier = Modifier.fillMaxWidth(),
            R.style.NotifyWhenAvailableButton,
            clickCallBack = onBackPressed,
            model =
            ButtonModel(
                style = ButtonStyle.PRIMARY,
                buttonSize = ButtonSize.SMALL,
                text = stringResource(id = R.string.my_john_lewis_notify_when_available_register_button_text)
            ),
            { button ->
                // Valid with a good email when email is chosen, or with push alone; the button
                // shows progress while the request is being sent.
                val email = form.query.value
                // The validator runs only when email is chosen and the text is non-empty. With
                // isVisible false, or with an empty query, this is false without calling it.
                val validEmail = form.isVisible.value && email.isNotEmpty() && emailValidator.isValid(email)
                // Example cases: push on and email off is enabled; both on needs a valid email;
                // push off and email on needs a valid email; both off is disabled.
                button.isEnabled = (form.isExpanded.value && !form.isVisible.value) || validEmail
                // The progress state comes from form.isEnabled, separate from the button's enabled
                // flag set above.
                button.setProgress(form.isEnabled.value)
            },
            remember(contentPaddingPx) { ButtonPaddingSetter(contentPaddingPx, 1) }
        )

        // The caption is two strings joined by a space, with only the second underlined. The whole
        // Text is a single click target calling onDismiss, so the underlined part has no separate
        // action.
        val termsAndConditionsAnnotatedString = buildAnnotatedString {
            appendStyledText(
                text = stringResource(id = R.string.notify_when_available_terms_and_conditions_text),
                style = AppTheme.typography.caption
            )
            append(" ")
            appendStyledText(
                text = stringResource(id = R.string.notify_when_available_privacy_text),
                style = AppTheme.typography.caption.underlined()
            )
        }
        Spacer(modifier = Modifier.height(spaceS))
        Text(
            text = termsAndConditionsAnnotatedString,
            modifier = Modifier
                .padding(horizontal = spaceS)
                .clickable(onClick = onDismiss),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(spaceS))
    }
}

/**
 * Places the sheet inside rounded corners, with title-bar back and close buttons wired to onCancel
 * and onConfirm. The content box takes its height from a dimension resource, so the form and
 * success states fill the same space.
 */
@Composable
public fun Screen(
    uiState: UiState,
    form: ScreenState,
    isLoading: Boolean,
    showErrors: Boolean,
    emailValidator: EmailValidator,
    initialChecked: Boolean?,
    isEditable: Boolean = false,
    onCancel: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onBackPressed: () -> Unit = {},
    onSubmit: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    RoundedCornersComposable(
        Modifier.wrapContentHeight(),
        isEditable
    ) {
        TitleBar(
            title = stringResource(id = R.string.my_john_lewis_notify_when_available_content_title),
            onBackClick = onCancel,
            onCloseClick = onConfirm,
        )
        Box(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.notify_when_available_content_height))
                .background(AppTheme.colors.background, RectangleShape)
        ) {
            // Form and Success are the only UiState subclasses, so these two branches cover every
            // state.
            when (uiState) {
                is UiState.Form -> FormContent(
                    form,
                    isLoading,
                    showErrors,
                    initialChecked,
                    emailValidator,
                    onBackPressed,
                    onSubmit,
                    onDismiss
                )

                is UiState.Success -> SuccessContent(isLoading)
            }
        }
    }
}

/**
 * Shows a centred tick, a headline and a body line. isEditable picks the update message over the
 * default text.
 */
@Composable
public fun SuccessContent(isEditable: Boolean) {
    val spaceS = dimensionResource(id = R.dimen.spacing_s)
    val contentPadding = dimensionResource(id = R.dimen.content_padding)
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.svg_tick),
            contentDescription = null, modifier = Modifier
                .padding(top = spaceS)
        )
        Text(
            text = stringResource(id = R.string.my_john_lewis_notify_when_available_registered),
            modifier = Modifier.padding(top = spaceS),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline
        )
        Text(
            text = if (isEditable) stringResource(id = R.string.notify_when_available_registered_update) else stringResource(
                id = R.string.notify_when_available_text
            ),
            modifier = Modifier
                .padding(
                    start = spaceS,
                    end = spaceS,
                    top = contentPadding
                ),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }
}
