/*
 * Shows the members-week info screen inside a rounded container, driven by the view model's
 * uiState. Content is drawn only for the Content state, and each user action is routed back to the
 * same model through a small reference object.
 */
package com.renlelio.android.golden_ticket.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.renlelio.android.golden_ticket.presentation.component.drawPromptScreen
import com.renlelio.android.ui.dialog.RoundedCornersComposable

@Composable
fun MembersWeekInfoScreenMainComponent(
    model: MembersWeekBottomSheetViewModel,
    isVisible: Boolean = false,
) {
    // Reading through the delegate makes this composable recompose whenever the collected uiState
    // value changes.
    val state by model.uiState.collectAsState()

    // isVisible is passed only as isRounded, so it changes the container's corners rather than
    // whether content is drawn.
    RoundedCornersComposable(
        modifier = Modifier.fillMaxSize(1f),
        isRounded = isVisible
    ) {
        (state as? MembersWeekBottomSheetViewModel.UiState.Content)?.let {
            // Any state other than Content leaves the container empty; for Content, the background
            // URL and push-button flag come straight from that state.
            drawPromptScreen(
                backgroundImage = it.backgroundImageUrl,
                showTurnOnButton = it.isVisibleTurnOnPushNotificationButton,
                onTurnOnPushNotificationClick = OpenSettingsReference(model),
                onSeeWhatsOnClick = OpenWebLinkReference(model),
                onCloseClick = CloseDialogReference(model)
            )
        }
    }
}
