/*
 * Renders the screen for a voucher's Data Matrix code from the state held by DataMatrixViewModel.
 * DataMatrixScreen collects the view model's StateFlow and picks one of three branches: a loading
 * indicator, the encoded content, or logging the error message. DataMatrixContent stacks the code
 * bitmap in a rounded, tinted box, then the selectable voucher number and a fixed explanatory
 * text, separated by theme spacers.
 */
package com.renlelio.android.account.rewards.voucher_details.data_matrix.presentation

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.renlelio.android.account.R
import com.renlelio.android.account.rewards.voucher_details.data_matrix.presentation.DataMatrixViewModel.UiState
import com.renlelio.android.ui.views.composables.CasingText
import loading.LoadingIndicator
import logging.AppLogger
import androidx.compose.ui.res.dimensionResource
import app.compose.AppTheme
import app.compose.withCenterAlignment

@Composable
internal fun DataMatrixScreen(
    modifier: Modifier = Modifier,
    viewModel: DataMatrixViewModel = hiltViewModel(),
) {
    // collectAsState turns the StateFlow into Compose state, so each new value the view model sets
    // recomposes this Box.
    val uiState by viewModel.uiState.collectAsState()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.backgrounds.primary),
        contentAlignment = Alignment.Center
    ) {
        // Binding uiState to a local val lets the smart casts to Loaded and Error work, since a
        // delegated property cannot be smart cast.
        when (val state = uiState) {
            is UiState.Loaded -> {
                DataMatrixContent(
                    voucherNumber = state.voucherNumber,
                    bitmap = state.bitmap
                )
            }
            is UiState.Error -> {
                // In the error case nothing is drawn inside the Box; the message only goes to the
                // logger.
                AppLogger.error(state.errorMessage)
            }
            UiState.Loading -> {
                LoadingIndicator()
            }
        }
    }
}

/**
 * Takes an already encoded bitmap, so it does no encoding itself and only lays out what it is
 * given.
 */
@Composable
fun DataMatrixContent(
    voucherNumber: String,
    bitmap: Bitmap,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.backgrounds.primary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(AppTheme.spacing.medium))
                .background(AppTheme.colors.codeBackground),
            contentAlignment = Alignment.Center,
        ) {
            // ColorFilter.tint with its default blend mode paints codeForeground wherever the
            // bitmap is not transparent, over the codeBackground box, and the padding keeps a
            // margin of that background around the code.
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = stringResource(R.string.accessibility_label_voucher_data_matrix_code),
                modifier = Modifier
                    .padding(AppTheme.spacing.small)
                    .size(dimensionResource(R.dimen.spacing_small)),
                colorFilter = ColorFilter.tint(AppTheme.colors.codeForeground)
            )
        }
        Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
        // Only the voucher number sits inside SelectionContainer, so the user can select and copy
        // it but not the explanatory text below.
        SelectionContainer {
            CasingText(
                text = voucherNumber,
                style = AppTheme.typography.body,
            )
        }
        Spacer(modifier = Modifier.height(AppTheme.spacing.large))
        // withCenterAlignment centres this text only; the voucher number above keeps the plain
        // body style.
        CasingText(
            text = stringResource(R.string.voucher_details_data_matrix_text),
            style = AppTheme.typography.body.withCenterAlignment(),
        )
    }
}
