/*
 * Renders the credit options detail from the view model's state flow and reports each new result
 * to the caller. Success, error and empty results map to showSuccess, handleError and showLoading.
 * Whenever the result holds data, a scrolling column shows the offer groups, the lender policy
 * with its application criteria, and a footer.
 */
package com.renlelio.android.payment_plans.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.renlelio.android.core.network.ApiException
import offers.ui.FooterComposables.FooterSection
import offers.ui.LenderPolicyComposables.LenderPolicySection
import offers.ui.OfferGroupList
import app.network.result.ApiResult
import app.compose.AppTheme

@Composable
internal fun CreditOptionsDetailScreen(
    modifier: Modifier,
    viewModel: CreditOptionsDetailViewModel,
    onButtonClick: (String) -> Unit,
    showSuccess: () -> Unit,
    handleError: (apiException: ApiException) -> Unit,
    showLoading: () -> Unit,
) {
    // Collecting as state makes the screen recompose on each ApiResult the view model emits.
    val creditOptionsDetailResponse = viewModel.state.collectAsState()
    val detailDTO = creditOptionsDetailResponse.value.data

    // Keyed on the result, so the callback runs again only when the key changes, not on every
    // recomposition.
    LaunchedEffect(creditOptionsDetailResponse.value) {
        // An ErrorResult must carry a non-null error, because the !! throws inside the effect
        // otherwise.
        when (val response = creditOptionsDetailResponse.value) {
            is ApiResult.SuccessResult -> showSuccess()
            is ApiResult.ErrorResult -> handleError(response.error!!)
            is ApiResult.EmptyResult -> showLoading()
        }
    }

    // Content depends only on data being non-null, not on the ApiResult subtype. With null data
    // nothing is drawn, and only the effect above runs.
    detailDTO?.let {
        val padding = AppTheme.dimens.padding
        Column(
            modifier = modifier
                .background(AppTheme.colors.background, RectangleShape)
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
        ) {
            OfferGroupList(offerGroups = detailDTO.offerGroups, padding = padding)
            LenderPolicySection(
                lenderPolicy = detailDTO.lenderPolicy,
                criteria = detailDTO.applicationCriteria,
                padding = padding
            )
            // The button URL is read from the detail at click time and handed up. Acting on it is
            // left to onButtonClick.
            FooterSection(
                footerHtml = detailDTO.footer,
                padding = padding,
                onClick = { onButtonClick(detailDTO.buttonURL) },
            )
        }
    }
}
