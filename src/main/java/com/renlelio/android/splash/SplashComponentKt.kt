/*
 * Draws the splash screen from the state flow of SplashViewModel. The data-privacy state shows a
 * full-screen fragment. Every other state is drawn inside a padded box: a seasonal image, an
 * update prompt, an error with retry, a loading indicator, or nothing. User actions go back to the
 * model only through callbacks (updateAndDismiss, dismiss, tryAgainClicked), and the model's next
 * emission decides what is drawn. Each view carries a test tag so UI tests can find it.
 */
package com.renlelio.android.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.hilt.navigation.compose.hiltViewModel
import app.button2.UnderlineButtonComposable
import app.button2.UnderlineButtonModel
import app.compose.AppTheme
import app.compose.ui.PrimaryButton
import resources.DimensionResources
import app.ui.recommended.ContentWithTitle
import app.ui.recommended.loadingIndicator
import com.renlelio.android.R
import com.renlelio.android.dataprivacy.presentation.DataPrivacyFragment
import com.renlelio.android.dataprivacy.presentation.DataPrivacyFragmentArgs
import com.renlelio.android.splash.SplashViewModel.SplashUiState
import com.renlelio.android.splash.SplashViewModel.SplashUiState.Error as SplashErrorState
import com.renlelio.android.splash.SplashViewModel.SplashUiState.Update as UpdateEvent
import app.ui.compose2.drawableResId
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonColor
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonSize
import ui.modifier.withDefaults

@Composable
fun showSplashScreen(model: SplashViewModel = hiltViewModel()) {
	// collectAsState subscribes to the model's flow and recomposes on each emission, so the branch
	// below is chosen again whenever the state changes.
	val eventState = model.state.collectAsState().value
	Box(
		Modifier.fillMaxSize().background(AppTheme.colorPalette.background),
		Alignment.Center
	) {
		// The privacy state is handled outside the padded box so the fragment can fill the whole
		// screen, and it receives fromSplash = true in its arguments.
		if (eventState is SplashUiState.DataPrivacyState) {
			// rememberFragmentState keeps the fragment's saved state across recompositions, and
			// onUpdate does no extra setup on the fragment.
			AndroidFragment<DataPrivacyFragment>(
				modifier = Modifier.fillMaxSize(),
				fragmentState = rememberFragmentState(),
				arguments = DataPrivacyFragmentArgs(fromSplash = true).toBundle(),
				onUpdate = {}
			)
		} else {
			Box(Modifier.withDefaults().padding(horizontal = AppTheme.dimens.medium)) {
				// An update maps Complete to updateAndDismiss and Cancel to dismiss. An error maps
				// Retry to tryAgainClicked.
				when (eventState) {
					is SplashUiState.SeasonalTheme -> showSplashImage(eventState as SplashUiState.SeasonalTheme)
					is UpdateEvent -> showSplashUpdate(
						eventState as UpdateEvent,
						onComplete = { model.updateAndDismiss() },
						onCancel = { model.dismiss() })
					is SplashErrorState -> showSplashError(
						error = eventState as SplashErrorState,
						onRetry = { model.tryAgainClicked() }
					)
					// LoadingState is matched by equality rather than by type. Any state not
					// listed leaves the box empty.
					SplashUiState.LoadingState -> loadingIndicator()
					else -> {
						// Other states show nothing
					}
				}
			}
		}
	}
}

@Composable
fun showSplashImage(splash: SplashUiState.SeasonalTheme) {
	// The semantics entry exposes the drawable id, so a test can check which seasonal image is
	// shown. A null contentDescription marks the image as decorative.
	Image(
		painter = painterResource(id = splash.themeResId),
		contentDescription = null,
		modifier = Modifier.testTag("splash_image").semantics { drawableResId = splash.themeResId }
	)
}

@Composable
fun showSplashError(error: SplashErrorState, onRetry: () -> Unit = {}) {
	Box(modifier = Modifier.testTag("splash_error")) {
		// Passes the error's title and isRetrying flag with a fixed retry description string, and
		// forwards onRetry unchanged.
		ContentWithTitle(error.title, message = R.string.error_retry_description, error.isRetrying, onRetry)
	}
}

@Composable
fun showSplashUpdate(
	update: UpdateEvent,
	onComplete: () -> Unit = {},
	onCancel: () -> Unit = {}
) {
	Column(
		modifier = Modifier.testTag("splash_update").fillMaxSize(),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// The logo size comes from a dimension resource rather than from the theme dimens used for
		// the spacers.
		val size = DimensionResources.dimension(R.dimen.image_size_logo)
		Image(
			painter = painterResource(id = R.drawable.android_app_update),
			contentDescription = null,
			modifier = Modifier.size(size),
			contentScale = ContentScale.Fit
		)
		Spacer(modifier = Modifier.size(AppTheme.dimens.xLarge))
		Text(
			text = update.title,
			modifier = Modifier.testTag("splash_update_title"),
			textAlign = TextAlign.Center,
			style = AppTheme.typography.headline
		)
		Spacer(modifier = Modifier.size(AppTheme.dimens.medium))
		Text(
			text = update.body,
			modifier = Modifier.testTag("splash_update_body"),
			textAlign = TextAlign.Center,
			style = AppTheme.typography.body
		)
		Spacer(modifier = Modifier.size(AppTheme.dimens.xLarge))
		val updateApp = stringResource(R.string.account_sign_in_update)
		// A null or empty label falls back to the default update string. For example, null and ""
		// both give the default text, while "Install" stays "Install".
		val text = update.updateButtonText?.ifEmpty { updateApp } ?: updateApp
		PrimaryButton(
			text = text,
			enabled = true,
			onClick = onComplete
		)
		// The not-now button appears only for optional updates. A required update offers only the
		// primary button, so the user has no way to call dismiss from here.
		if (!update.required) {
			UnderlineButtonComposable(
				modifier = Modifier.testTag("splash_update_not_now_button"),
				onClick = onCancel,
				model = UnderlineButtonModel(
					size = UnderlineButtonSize.SMALL,
					color = UnderlineButtonColor.BLACK,
					padded = true,
					text = stringResource(R.string.account_sign_in_update_not_now)
				)
			)
		}
	}
}
