/*
 * Draws the subscription screen from the view model's UI state: a header image followed by the
 * subscription form, both in one vertically scrolling column. Nothing is drawn until the state is
 * ShowValriNo. Each form action is wrapped in a view-model Action and sent through onAction,
 * except a birth date entered after pregnancy, which calls the view model directly.
 */
package com.renlelio.android.family_life.presentation.family_life_subscription

import app.compose.AppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import valrino.compose.ValriNoSubscriptionScreen
import app.util2.getDeviceImageUrl

@Composable
fun ValriNoSubscriptionMainComponent(
    modifier: Modifier = Modifier,
    viewModel: ValriNoSubscriptionViewModel = hiltViewModel()

) {
    // Collecting the flow as state makes this function recompose whenever the view model emits a
    // new UI state.
    val uiState = viewModel.uiStateFlowView.collectAsState().value

    // Any state other than ShowValriNo draws nothing.
    if (uiState !is ValriNoSubscriptionViewModel.UiState.ShowValriNo) return
    MaterialTheme {
        Box(
            modifier = modifier.background(AppTheme.colors().background),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the column scrolls, so the box's background stays fixed behind it.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The resolved image URL also serves as the image's test tag.
                val showingOverlay = getDeviceImageUrl(
                    image = (uiState as ValriNoSubscriptionViewModel.UiState.ShowValriNo).image,
                    context = LocalContext.current
                )

                // Width fills the column and height follows the 2.6 ratio, so a column 390 units
                // wide gives a banner 150 units high.
                Image(
                    painter = rememberAsyncImagePainter(showingOverlay),
                    contentDescription = stringResource(R.string.active_card_image_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(ratio = 2.6f)
                        .testTag(tag = showingOverlay),
                    alignment = Alignment.TopCenter
                )

                // For a birth date after pregnancy, addChild has to run before setChildDate,
                // because the date goes to attributes.lastIndex and relies on that being the newly
                // added child; a remove click passes the index the form reports.
                ValriNoSubscriptionScreen(
                    viewModel = viewModel,
                    onWhatWillIReceiveClicked = { viewModel.onAction(ValriNoSubscriptionViewModel.Action.OpenWhatWillIReceive) },
                    onAddChildClicked = { viewModel.onAction(ValriNoSubscriptionViewModel.Action.AddChild) },
                    onRemoveChildClicked = { index -> viewModel.onAction(ValriNoSubscriptionViewModel.Action.RemoveChild(index)) },
                    onUnsubscribeFromValriNoClicked = { title, firstInfoText, secondInfoText ->
                        viewModel.onAction(ValriNoSubscriptionViewModel.Action.UnsubscribeFromValriNo(title, firstInfoText, secondInfoText))
                    },
                    onPrivacyNoticeClicked = { viewModel.onAction(ValriNoSubscriptionViewModel.Action.OpenPrivacyNotice) },
                    onSaveChangesClicked = { viewModel.onAction(ValriNoSubscriptionViewModel.Action.SaveChanges) },
                    enterBirthDateAfterPregnancy = { date ->
                        // The born baby joins the children with the date given.
                        viewModel.addChild()
                        viewModel.setChildDate(viewModel.attributes.lastIndex, date)
                    },
                )
            }
        }
    }
}
