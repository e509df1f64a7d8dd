/*
 * Renders the selected-voucher view as a vertical stack: an online section that always appears,
 * with a success message and deselect and shop-now actions, then at most one extra panel. That
 * panel is either an in-store barcode panel or an expiry note. SelectedVoucherState is the only
 * public entry point and picks the extra panel from which of its nullable inputs are set. Each
 * panel wraps its column in a Box whose merged semantics carry a newline-joined description of its
 * headings, so accessibility services treat the panel as a single node. The online section
 * requests focus once, after it first enters composition.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import app.button2.UnderlineButtonComposable
import app.button2.UnderlineButtonModel
import com.renlelio.android.account_mvvm.R
import com.renlelio.android.design.components.DsMessageBlockStyle
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonColor
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButtonSize
import app.compose.ui.MessageBlock
import app.compose.ui.secondaryButton
import app.compose.ui.PrimaryButton
import app.compose.AppTheme

/**
 * Shows the selected header, the items header and an information note whose text includes the
 * expiry value.
 */
@Composable
private fun SelectedVoucherInfo(voucherId: Color, voucherExpiry: String) {

    val header = stringResource(R.string.acc_voucher_selected_header)
    val itemsHeader = stringResource(R.string.acc_voucher_selected_items_header)
    val noteTitle = stringResource(R.string.acc_voucher_note_title)
    // voucherExpiry fills the format argument of the note string, and the MessageBlock below makes
    // the same call, so the spoken text and the shown text match.
    val noteContent = stringResource(R.string.acc_voucher_note_content, voucherExpiry)
    // Joins the four strings in display order, so headers "A" and "B", note title "C" and note
    // content "D" give the description "A\nB\nC\nD".
    val desc = "$header\n$itemsHeader\n$noteTitle\n$noteContent"

    Box(
        Modifier
            .semantics(true) {
                contentDescription = desc
            }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = voucherId)
                .padding(
                    horizontal = AppTheme.dimens.horizontalPadding,
                    vertical = AppTheme.dimens.verticalPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CasingText(
                text = stringResource(R.string.acc_voucher_selected_header),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(height = AppTheme.dimens.spacing))
            CasingText(
                text = stringResource(R.string.acc_voucher_selected_items_header),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(height = AppTheme.dimens.verticalPadding))
            MessageBlock(
                style = DsMessageBlockStyle.Information,
                title = stringResource(R.string.acc_voucher_note_title),
                message = stringResource(
                    R.string.acc_voucher_note_content,
                    voucherExpiry
                ),
                modifier = Modifier.semantics {
                    // UI tests can find the note by this tag, so renaming it breaks any lookup
                    // that uses the old value.
                    testTag = "redeemOnlineNote"
                }
            )
        }
    }
}

/**
 * Shows the in-store panel: the headers, the barcode image and the voucher number under it.
 */
@Composable
private fun VoucherImageInfo(
    voucherId: Color,
    barcodeBitmap: Bitmap,
    voucherNumber: String
) {

    // Only the two headers go into the merged description; the barcode has a null content
    // description and the voucher number is left out.
    val desc = stringResource(R.string.acc_voucher_selected_header) +
        "\n" +
        stringResource(R.string.acc_voucher_selected_instore_header)

    Box(
        Modifier
            .semantics(true) {
                contentDescription = desc
            }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = voucherId)
                .padding(
                    horizontal = AppTheme.dimens.horizontalPadding,
                    vertical = AppTheme.dimens.verticalPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CasingText(
                text = stringResource(R.string.acc_voucher_selected_header),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(height = AppTheme.dimens.spacing))
            CasingText(
                text = stringResource(R.string.acc_voucher_selected_instore_header),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(height = AppTheme.dimens.verticalPadding))
            // The Android Bitmap is wrapped for Compose, and the black tint recolours its opaque
            // pixels. Background comes before padding in the modifier chain, so the rounded
            // voucherId background also covers the vertical padding.
            Image(
                bitmap = barcodeBitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .background(
                        color = voucherId,
                        shape = RoundedCornerShape(AppTheme.dimens.cornerRadius)
                    )
                    .padding(vertical = AppTheme.dimens.spacing)
                    .align(Alignment.CenterHorizontally),
                colorFilter = ColorFilter.tint(colorResource(R.color.black))
            )
            Spacer(modifier = Modifier.height(height = AppTheme.dimens.spacing))
            CasingText(
                text = voucherNumber,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
    }
}

/**
 * Shows the online-redemption section with its success message, a deselect button and an
 * underlined shop-now button, and moves focus to itself when first shown.
 */
@Composable
private fun OnlineVoucher(
    voucherId: Color,
    onShopNowButtonClick: () -> Unit,
    onDeselectRewardButtonClick: () -> Unit
) {

    val desc =
        stringResource(R.string.acc_voucher_online_selected_header) + "\n" + stringResource(
            R.string.acc_voucher_code_used_success
        ) + "\n" + stringResource(R.string.acc_voucher_code_used_success_sub_text)

    // remember keeps one FocusRequester across recompositions; a new instance on each pass would
    // not be the one attached to the Box when focus is requested.
    val focusRequester = remember { FocusRequester() }

    Box(
        Modifier
            .semantics(true) {
                contentDescription = desc
            }
            .focusRequester(focusRequester)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = voucherId)
                .padding(
                    horizontal = AppTheme.dimens.horizontalPadding,
                    vertical = AppTheme.dimens.verticalPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CasingText(
                text = stringResource(R.string.acc_voucher_online_selected_header),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(height = AppTheme.dimens.verticalPadding))
            MessageBlock(
                style = DsMessageBlockStyle.Success,
                modifier = Modifier.semantics {
                    testTag = "successOnline"
                },
                title = stringResource(R.string.acc_voucher_code_used_success),
                message = stringResource(R.string.acc_voucher_code_used_success_sub_text)
            )
            Spacer(modifier = Modifier.height(height = AppTheme.dimens.verticalPadding))
            // The deselect callback is passed straight through and is invoked on each click.
            secondaryButton(
                text = stringResource(R.string.deselect),
                onClick = onDeselectRewardButtonClick
            )
            // The shop-now click is wrapped in a lambda that calls onShopNowButtonClick with no
            // arguments.
            UnderlineButtonComposable(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = { onShopNowButtonClick() },
                model = UnderlineButtonModel(
                    size = UnderlineButtonSize.SMALL,
                    UnderlineButtonColor.BLACK,
                    true,
                    text = stringResource(R.string.acc_voucher_shop_now)
                )
            )
        }
    }
    // Keyed on Unit, this effect runs once when OnlineVoucher enters composition and does not run
    // again on recomposition. Effects run after composition is applied, so the requester is
    // already attached to the Box when requestFocus is called.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Public entry point: stacks the online section above at most one of the barcode panel or the
 * expiry note, using one voucherId colour for all backgrounds.
 */
@Composable
fun SelectedVoucherState(
    barcodeBitmap: Bitmap? = null,
    voucherNumber: String? = null,
    voucherExpiry: String? = null,
    voucherId: Color,
    onShopNowButtonClick: () -> Unit,
    onDeselectRewardButtonClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OnlineVoucher(
            voucherId = voucherId,
            onShopNowButtonClick = onShopNowButtonClick,
            onDeselectRewardButtonClick = onDeselectRewardButtonClick
        )
        // The barcode panel needs both a number and a bitmap. With number "123", a null bitmap and
        // a non-null expiry, the expiry note is shown instead. If the barcode inputs are
        // incomplete and the expiry is null, only the online section is rendered.
        if (voucherNumber != null && barcodeBitmap != null) {
            // The vertical gap between sections uses the horizontalPadding dimension as its
            // height, in both branches.
            Spacer(modifier = Modifier.height(height = AppTheme.dimens.horizontalPadding))
            VoucherImageInfo(
                voucherId = voucherId,
                barcodeBitmap = barcodeBitmap,
                voucherNumber = voucherNumber
            )
        } else if (voucherExpiry != null) {
            Spacer(modifier = Modifier.height(height = AppTheme.dimens.horizontalPadding))
            SelectedVoucherInfo(voucherId = voucherId, voucherExpiry = voucherExpiry)
        }

    }

}
