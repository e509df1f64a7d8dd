/*
 * Shows the onboarding flow driven by OnboardingViewModel's state: nothing while Loading, and on
 * Success a horizontal pager of OnboardingItem pages with an overlay close control in the top-end
 * corner. A page button click ends in onComplete with that page's item. It calls
 * markResponseRecorded first only when the button was not the close variant. The overlay control
 * calls onCloseClicked instead, and an empty screen list draws nothing.
 */
package bd

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.AppTheme
import app.onboarding2.OnboardingScreenItem
import com.renlelio.android.onboarding.presentation.onboarding.OnboardingViewModel
import resources.DrawableResources
import resources.StringResources
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun OnboardingScreen(
    onboardingViewModel: OnboardingViewModel = hiltViewModel(),
    onCloseClicked: () -> Unit,
    onComplete: (OnboardingScreenItem) -> Unit
) {
    // collectAsState makes this function recompose on every new emission, and .value reads the
    // current UiState.
    val state = onboardingViewModel.state.collectAsState().value
    when (state) {
        // Loading draws nothing, so the area stays blank until a Success arrives.
        OnboardingViewModel.UiState.Loading -> {}
        is OnboardingViewModel.UiState.Success -> {
            val listOfScreens = state.onboardingScreens
            // rememberPagerState keeps one state across recompositions, so state.currentPage is
            // used as the starting page only when that state is first created. The pageCount
            // lambda is read again as needed, so three screens give pages 0 to 2.
            val pagerState =
                rememberPagerState(
                    initialPage = state.currentPage,
                    pageCount = { listOfScreens.size }
                )

            // The pager state is created before this check, so it exists even for an empty list,
            // but with zero screens nothing is laid out.
            if (listOfScreens.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .testTag("onboarding_component")
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .align(Alignment.Center),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Setting beyondViewportPageCount to the full list size keeps every page
                        // composed, not just the visible one and its neighbours.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            beyondViewportPageCount = listOfScreens.size
                        ) { page ->
                            val item = listOfScreens[page]
                            // isClose is true only for the secondary button. A primary click
                            // records the response through the view model before onComplete runs,
                            // while a close click skips recording and goes straight to onComplete.
                            OnboardingItem(
                                model = item,
                                onButtonClicked = { model, isClose ->
                                    if (!isClose) {
                                        onboardingViewModel.markResponseRecorded(model)
                                    }

                                    onComplete.invoke(model)
                                }
                            )
                        }
                    }
                    // Close button (Top-end)
                    val interactionSource = remember { MutableInteractionSource() }
                    // Declared after the Column in the same Box, so it is drawn above the pager at
                    // the top-end corner. Passing indication = null removes the click ripple.
                    // Padding comes after clickable, so the whole padded box is the touch target.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(
                                color = AppTheme.colors.overlay.copy(alpha = 0.5f),
                                shape = RoundedCornerShape(AppTheme.spacing.small)
                            )
                            .clickable(
                                indication = null,
                                interactionSource = interactionSource,
                                onClick = { onCloseClicked() }
                            )
                            .padding(AppTheme.spacing.small)
                            .testTag("onboarding_close_button"),
                        contentAlignment = Alignment.Center
                    ) {
                        // The content description gives the close control an accessible label from
                        // a string resource.
                        Icon(
                            painter = DrawableResources.painter(id = R.drawable.jl_logo),
                            contentDescription = StringResources.string(id = R.string.bot_talk_close)
                        )
                    }
                }
            }
        }
    }
}
