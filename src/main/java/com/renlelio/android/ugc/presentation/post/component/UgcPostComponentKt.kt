/*
 * Renders the post screen from the view model's state. UgcPostScreen collects the view state and
 * picks a branch, and UgcPostContent draws the displayed state. The host owns the loading
 * indicator: this code only calls the show and hide callbacks it is given. In the display state, a
 * single lazy item stacks the post, optional recommendations and an optional gallery. Image clicks
 * go back to the caller along with the full gallery model and a tablet-or-folded flag.
 */
package com.renlelio.android.ugc.presentation.post.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.AppTheme
import app.ui.compose2.DeviceUtils
import app.ui.recommended.ContentWithTitle
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.ugc.R
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ugc.presentation.post.UgcPostViewModel
import com.renlelio.android.ui.model.SideTitleUiModel
import ui.modifier.applyIf
import app.util2.isTabletResource

@Composable
internal fun UgcPostScreen(
    modifier: Modifier = Modifier,
    model: UgcPostViewModel = hiltViewModel(),
    showLoading: () -> Unit,
    hideLoading: () -> Unit,
    onRecommendationClick: (SideTitleUiModel?, Destination?, Int) -> Unit,
    onUgcImageClick: (UgcComponentItemModel?, UgcComponentDataModel?, Boolean) -> Unit,
    onViewUgcGalleryClick: () -> Unit,
    retry: () -> Unit
) {
    // Collecting as state recomposes this screen for each new view state, which re-runs the branch
    // below. The loading callbacks are called directly during composition, so they run again on
    // every recomposition of their branch.
    val uiState by model.uiState.collectAsState()
    // The list state comes from the view model, so the scroll position lives there rather than in
    // this composable.
    val lazyListState = model.lazyListState.value
    val context = LocalContext.current
    // True on tablets or folded devices. It does not change the layout here; it is only passed on
    // as the third argument of onUgcImageClick.
    val showMoreEnabled = DeviceUtils.isTabletOrFolded(context)
    // Decides only whether the list gets horizontal content padding.
    val isTabletResource = context.isTabletResource

    when (uiState) {
        UgcPostViewModel.ViewState.Loading -> {
            showLoading.invoke()
        }

        is UgcPostViewModel.ViewState.HandleError -> {
            hideLoading.invoke()
            // On error, a titled section with a retry action is shown instead of the post.
            ContentWithTitle(R.string.ugc_component_header, R.string.journal, retry = retry)
        }

        is UgcPostViewModel.ViewState.DisplayView -> {
            hideLoading.invoke()
            // The explicit cast is needed because uiState is a delegated property, which Kotlin
            // will not smart-cast even inside the is branch.
            UgcPostContent(
                modifier = modifier,
                ugcViewState = uiState as UgcPostViewModel.ViewState.DisplayView,
                lazyListState = lazyListState,
                showMoreEnabled = showMoreEnabled,
                isTabletResource = isTabletResource,
                onShowMoreClick = model::showMoreClicked,
                onRecommendationClick = onRecommendationClick,
                onUgcImageClick = onUgcImageClick,
                onViewUgcGalleryClick = onViewUgcGalleryClick
            )
        }
    }
}


@Composable
internal fun UgcPostContent(
    modifier: Modifier = Modifier,
    ugcViewState: UgcPostViewModel.ViewState.DisplayView,
    lazyListState: LazyListState,
    showMoreEnabled: Boolean,
    isTabletResource: Boolean,
    onShowMoreClick: () -> Unit,
    onRecommendationClick: (SideTitleUiModel?, Destination?, Int) -> Unit,
    onUgcImageClick: (UgcComponentItemModel?, UgcComponentDataModel?, Boolean) -> Unit,
    onViewUgcGalleryClick: () -> Unit,
) {
    val contentPadding = AppTheme.dimens.contentPadding
    // The background is applied before the padding, so on tablets the screen colour also fills the
    // side insets of width contentPadding.
    LazyColumn(
        modifier = modifier
            .background(AppTheme.colors.screenBackground)
            .fillMaxSize()
            .applyIf(isTabletResource) { padding(horizontal = contentPadding) },
        state = lazyListState
    ) {
        // All content sits in a single item, so the column has exactly one child. The list state only
        // tracks that one item.
        item {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.surface)
                    .fillParentMaxWidth()
            ) {
                PostItem(
                    modifier = Modifier.fillMaxWidth(),
                    model = ugcViewState.ugcComponentItemModel,
                    onShowMoreClickTrack = onShowMoreClick
                )
                // The recommendations section appears only when recommendations exist and have at
                // least one product. Its click passes the destination and position on together
                // with the whole recommendation model.
                ugcViewState.recommendations?.let { recommendation ->
                    if (recommendation.products.isNotEmpty()) {
                        SideTitleSection(
                            modifier = Modifier.fillMaxWidth(),
                            model = recommendation,
                            onClick = { destination, position ->
                                onRecommendationClick.invoke(recommendation, destination, position)
                            })
                    }
                }
                // The gallery needs both the showUgcGallery flag and a non-null data model. An
                // image click is forwarded with the clicked item, that same data model and
                // showMoreEnabled.
                if (ugcViewState.showUgcGallery) {
                    ugcViewState.ugcComponentDataModel?.let {
                        UgcPostGalleryComponent(
                            modifier = Modifier.fillMaxWidth(),
                            model = it,
                            onViewUgcGalleryClick = onViewUgcGalleryClick,
                            onUgcImageClick = { item ->
                                onUgcImageClick.invoke(
                                    item,
                                    ugcViewState.ugcComponentDataModel,
                                    showMoreEnabled
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
