/*
 * Renders the preference settings dialog from a PreferenceSettingsViewModel's state.
 * SettingsDialog draws a close button that forwards to the view model, then collects the state and
 * picks one body: LoadedContent for ViewState.Personalise, ErrorContent for ViewState.Complete,
 * and nothing for any other state. Both bodies use the same layout of image, title, description
 * and bottom buttons. They take their click handlers from the state object rather than from the
 * view model, so button behaviour follows whichever state was last emitted.
 */
package preferencesettings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.ui.PrimaryButton
import app.compose.ui.secondaryButton
import com.google.android.material.button.MaterialButton
import com.renlelio.android.preferencesettings.R
import com.renlelio.android.preferencesettings.presentation.PreferenceSettingsViewModel
import com.renlelio.android.preferencesettings.presentation.PreferenceSettingsViewModel.ViewState
import com.renlelio.android.ui.dialog.RoundedCornersComposable
import com.renlelio.android.ui.views.joyfully_bold.ButtonIconStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import resources.DimensionResources
import app.button2.ButtonConfig
import app.button2.ButtonIcon
import app.button2.IconButton
import resources.DrawableResources
import resources.StringResources
import app.compose.AppTheme

/**
 * Shows the error image and texts with a single button that invokes the Complete state's
 * doneButtonClick callback.
 */
@Composable
@Suppress("kotlin:S3776", "Kt_Detekt:LongMethod")
internal fun ErrorContent(state: ViewState.Complete) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative.
        Image(
            modifier = Modifier.size(DimensionResources.dimension(R.dimen.max_icon_size)),
            painter = DrawableResources.painter(R.drawable.image_general_error),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )

        Spacer(modifier = Modifier.size(AppTheme.colors.space3))

        Text(
            text = StringResources.string(R.string.pn_error_title),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.h2(),
        )

        Spacer(modifier = Modifier.size(AppTheme.colors.space2))

        Text(
            text = StringResources.string(R.string.pn_error_description),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body(),
        )

        // The weighted spacer takes the column's leftover height and pushes the button below the
        // texts; the fixed space2 spacer after it keeps a gap even when no height is left over.
        Spacer(modifier = Modifier.weight(1f))

        Spacer(modifier = Modifier.size(AppTheme.colors.space2))
        PrimaryButton(
            onClick = state.doneButtonClick,
            text = StringResources.string(R.string.pn_error_primary_button_text),
            fillMaxWidth = true,
        )
    }
}

/**
 * The default argument fetches the view model through Hilt from the nearest ViewModelStoreOwner;
 * callers can pass their own instance instead.
 */
@Composable
internal fun SettingsDialog(viewModel: PreferenceSettingsViewModel = hiltViewModel<PreferenceSettingsViewModel>()) {
    RoundedCornersComposable {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.colors.space2),
        ) {
            // The close button is aligned to the end edge and its click goes straight to the view
            // model rather than through the current state, so it works in every state, including
            // those that show no body.
            IconButton(
                R.style.test_tag,
                modifier = Modifier
                    .align(Alignment.End)
                    .size(DimensionResources.dimension(R.dimen.modaltoolbar_icon_size)),
                buttonModel = ButtonConfig(
                    size = ButtonSize.MEDIUM,
                    style = ButtonIconStyle.TONAL_DARK,
                    icon = ButtonIcon(R.drawable.ic_cross, MaterialButton.ICON_GRAVITY_TEXT_START),
                    contentDescription = StringResources.string(R.string.production_close),
                ),
                onClick = viewModel::onCloseButtonClick,
            )
        }

        // The weighted box holds the state-dependent body and gets the height left after the
        // close-button column and the trailing spacer.
        Box(
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(horizontal = AppTheme.colors.space4),
        ) {
            // collectAsState subscribes to the view model's state flow and recomposes this box on
            // each new value.
            val state by viewModel.state.collectAsState()
            // Copying into s allows the smart cast, because the delegated state property cannot be
            // smart-cast; states other than Personalise and Complete leave the box empty.
            when (val s = state) {
                is ViewState.Personalise -> LoadedContent(state = s)
                is ViewState.Complete -> ErrorContent(state = s)
                else -> {}
            }
        }
        Spacer(modifier = Modifier.size(AppTheme.colors.space2))
    }
}

/**
 * Shows the personalise prompt and wires its two buttons to the Personalise state's
 * personaliseButtonClick and skipButtonClick callbacks.
 */
@Composable
@Suppress("kotlin:S3776", "Kt_Detekt:LongMethod")
internal fun LoadedContent(state: ViewState.Personalise) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Uses the same layout as ErrorContent, with the bell image and preference strings in
        // place of the error ones.
        Image(
            modifier = Modifier.size(DimensionResources.dimension(R.dimen.max_icon_size)),
            painter = DrawableResources.painter(R.drawable.image_alert_bell_2_x),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )

        Spacer(modifier = Modifier.size(AppTheme.colors.space3))

        Text(
            text = StringResources.string(R.string.pn_preference_title),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.h2(),
        )

        Spacer(modifier = Modifier.size(AppTheme.colors.space2))

        Text(
            text = StringResources.string(R.string.pn_preference_description),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body(),
        )

        // As in ErrorContent, the weighted spacer pushes both buttons to the bottom of whatever
        // height the column is given.
        Spacer(modifier = Modifier.weight(1f))

        Spacer(modifier = Modifier.size(AppTheme.colors.space2))
        PrimaryButton(
            onClick = state.personaliseButtonClick,
            text = StringResources.string(R.string.pn_preference_personalise_button_text),
            fillMaxWidth = true,
        )

        // A space2 gap separates the primary personalise button from the secondary skip button
        // beneath it.
        Spacer(modifier = Modifier.size(AppTheme.colors.space2))
        secondaryButton(
            onClick = state.skipButtonClick,
            text = StringResources.string(R.string.pn_preference_skip_button_text),
            fillMaxWidth = true,
        )
    }
}
