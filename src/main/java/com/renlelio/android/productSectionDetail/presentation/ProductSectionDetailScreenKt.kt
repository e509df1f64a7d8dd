package com.renlelio.android.productSectionDetail.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.hilt.navigation.compose.hiltViewModel
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.productSectionDetail.presentation.component.DeliveryInfoContent
import com.renlelio.android.productSectionDetail.presentation.component.DeliveryItemList
import com.renlelio.android.productSectionDetail.presentation.component.ProductSpecsComposable
import com.renlelio.android.productSectionDetail.presentation.component.showHtmlContent
import com.renlelio.android.ui.dialog.RoundedCornersComposable
import com.renlelio.android.ui.dialog.components.TitleBar
import app.deeplink3.DeeplinkListener

/**
 * Reports loading and error through callbacks. The dialog frame with a title bar is drawn only
 * when both dialog callbacks are given; otherwise only the content is drawn.
 */
@Composable
fun ProductSectionDetailScreen(
    modifier: Modifier = Modifier,
    webListener: DeeplinkListener,
    viewModel: ProductSectionDetailViewModel = hiltViewModel(),
    enabled: Boolean = false,
    showSuccess: () -> Unit,
    handleError: (ApiException) -> Unit,
    showLoading: () -> Unit,
    titleState: MutableState<String>? = null,
    onDialogConfirm: (() -> Unit)? = null,
    onDialogDismiss: (() -> Unit)? = null
) {
    val uiState = viewModel.categoryUIState.collectAsState().value

    // These callbacks run during composition, so they fire again on every recomposition while the
    // state stays the same. Content states fall through and are handled by
    // ProductSectionDetailContent.
    when (uiState) {
        ProductSectionDetailViewModel.CategoryViewHolder.LoadingState -> {
            showLoading()
        }

        is ProductSectionDetailViewModel.CategoryViewHolder.ErrorState -> {
            val error = (uiState as ProductSectionDetailViewModel.CategoryViewHolder.ErrorState).error
            // Any error that is not an ApiException is replaced by a default ApiException, so
            // handleError always receives one.
            handleError(error as? ApiException ?: ApiException())
        }

        else -> Unit
    }

    // The initial value is read from titleState only once. It survives configuration changes, and
    // later changes to titleState are not picked up here.
    val titleChange = rememberSaveable {
        mutableStateOf<String?>(titleState?.value)
    }

    // The dialog frame with a title bar is only shown when both dialog callbacks are supplied
    if (onDialogConfirm != null && onDialogDismiss != null) {
        RoundedCornersComposable(
            modifier = modifier,
            isEnabled = enabled
        ) {
            TitleBar(
                title = titleChange.value,
                onCrossClick = onDialogConfirm,
                onBackIconClick = onDialogDismiss
            )

            // Keyed on titleChange, so the same setter lambda is reused across recompositions.
            val setTitle = remember(titleChange) {
                { title: String -> titleChange.value = title }
            }

            ProductSectionDetailContent(
                modifier = modifier,
                state = uiState,
                webListener = webListener,
                showSuccess = showSuccess,
                setTitle = setTitle
            )
        }
    } else {
        val setTitle = remember(titleChange) {
            { title: String -> titleChange.value = title }
        }

        ProductSectionDetailContent(
            modifier = modifier,
            state = uiState,
            webListener = webListener,
            showSuccess = showSuccess,
            setTitle = setTitle
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ProductSectionDetailContent(
    modifier: Modifier,
    state: ProductSectionDetailViewModel.CategoryViewHolder,
    webListener: DeeplinkListener,
    showSuccess: () -> Unit,
    setTitle: (String) -> Unit
) {
    // Loading and error states draw nothing here and never call showSuccess.
    if (state !is ProductSectionDetailViewModel.CategoryViewHolder.ContentState) return

    when (state) {
        is ProductSectionDetailViewModel.CategoryViewHolder.ContentState.HtmlInfo -> {
            showHtmlContent(
                modifier = modifier.semantics(mergeDescendants = false, properties = { testTagsAsResourceId = true }),
                adobeSelectedRefinements = state.rButtonClickAction.adobeSelectedRefinements,
                listener = webListener
            )
        }

        is ProductSectionDetailViewModel.CategoryViewHolder.ContentState.ProductSpecsInfo -> {
            ProductSpecsComposable(
                modifier = modifier.semantics(mergeDescendants = false, properties = { testTagsAsResourceId = true }),
                items = state.rButtonClickAction.units
            )
        }

        is ProductSectionDetailViewModel.CategoryViewHolder.ContentState.DeliveryInfo -> {
            DeliveryItemList(
                deliveryItems = state.rButtonClickAction.units,
                Modifier.semantics(mergeDescendants = false, properties = { testTagsAsResourceId = true }),
                { url: String -> webListener.onLinkClicked(url) }
            )
        }

        is ProductSectionDetailViewModel.CategoryViewHolder.ContentState.OutletReturnsInfo -> {
            // The title is set during composition, before the content is drawn.
            setTitle(state.rButtonClickAction.viewTitle)
            DeliveryInfoContent(state.rButtonClickAction)
        }
    }

    // Called after any content state is drawn. The error's viewTitle is applied last, so it
    // overrides a title set by OutletReturnsInfo.
    showSuccess()
    state.error?.viewTitle?.let { setTitle(it) }
}
