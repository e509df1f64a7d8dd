/*
 * Draws the product section detail screen from ProductSectionViewModel's UI state.
 * ProductSectionDetailScreen collects the state and reports Loading and Error to the caller's
 * callbacks. It keeps a saveable title and shows the content either inside a rounded dialog frame
 * with a TitleBar or without a frame. ProductSectionDetailContent draws only Content states,
 * choosing one composable per subtype, then calls showSuccess and pushes any title up through
 * setTitle.
 */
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

@Composable
fun ProductSectionDetailScreen(
    modifier: Modifier = Modifier,
    webListener: DeeplinkListener,
    viewModel: ProductSectionViewModel = hiltViewModel(),
    enabled: Boolean = false,
    showSuccess: () -> Unit,
    handleError: (ApiException) -> Unit,
    showLoading: () -> Unit,
    titleState: MutableState<String>? = null,
    onDialogConfirm: (() -> Unit)? = null,
    onDialogDismiss: (() -> Unit)? = null
) {
    val uiState = viewModel.uiState.collectAsState().value

    // These callbacks are called directly in the composable body, so they run on every
    // recomposition while the state is Loading or Error. Content states fall through to else.
    when (uiState) {
        ProductSectionViewModel.UiState.Loading -> {
            showLoading()
        }

        is ProductSectionViewModel.UiState.Error -> {
            val error = uiState.throwable
            // Any throwable that is not an ApiException is replaced by a new ApiException(), so
            // the original throwable is not passed to handleError.
            handleError(error as? ApiException ?: ApiException())
        }

        else -> Unit
    }

    // Seeded from titleState only on the first composition and restored after recreation. Later
    // changes to titleState are not read, and updates are never written back to it.
    val titleChange = rememberSaveable {
        mutableStateOf<String?>(titleState?.value)
    }

    // The dialog frame with a title bar is only shown when both dialog callbacks are supplied
    if (onDialogConfirm != null && onDialogDismiss != null) {
        RoundedCornersComposable(
            modifier = modifier,
            isRounded = enabled
        ) {
            // A null title is shown as an empty string. The close button calls onDialogConfirm and
            // the back button calls onDialogDismiss.
            TitleBar(
                title = titleChange.value.orEmpty(),
                onCloseClick = onDialogConfirm,
                onBackClick = onDialogDismiss
            )

            // Keyed on the remembered titleChange, so the same lambda instance is reused across
            // recompositions.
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
        // Without the dialog frame the title is still tracked, but nothing here displays it.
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
    state: ProductSectionViewModel.UiState,
    webListener: DeeplinkListener,
    showSuccess: () -> Unit,
    setTitle: (String) -> Unit
) {
    // Loading and Error return here, so showSuccess and setTitle below run only for Content
    // states.
    if (state !is ProductSectionViewModel.UiState.Content) return

    when (state) {
        is ProductSectionViewModel.UiState.Content.HtmlInfo -> {
            // testTagsAsResourceId exposes Compose test tags as resource ids for UI automation.
            // mergeDescendants = false keeps the children's semantics separate.
            showHtmlContent(
                modifier = modifier.semantics(mergeDescendants = false, properties = { testTagsAsResourceId = true }),
                htmlContent = state.html.htmlContent,
                webListener = webListener
            )
        }

        is ProductSectionViewModel.UiState.Content.ProductSpecs -> {
            ProductSpecsComposable(
                modifier = modifier.semantics(mergeDescendants = false, properties = { testTagsAsResourceId = true }),
                list = state.productSpecification.value
            )
        }

        is ProductSectionViewModel.UiState.Content.DeliveryInfo -> {
            // This branch starts from a new Modifier rather than the passed modifier. Link taps go
            // to webListener.onOpenWebUrl.
            DeliveryItemList(
                state.deliveryInformation.deliveries,
                Modifier.semantics(mergeDescendants = false, properties = { testTagsAsResourceId = true }),
                { url: String -> webListener.onOpenWebUrl(url) }
            )
        }

        is ProductSectionViewModel.UiState.Content.OutletReturns -> {
            // info.title is used only when the item has no viewTitle.
            if (state.item?.viewTitle == null) setTitle(state.info.title)
            DeliveryInfoContent(state.info)
        }
    }

    // Called after any content state is drawn. The item's viewTitle is applied last, so it
    // overrides a title set by OutletReturns.
    showSuccess()
    state.item?.viewTitle?.let { setTitle(it) }
}
