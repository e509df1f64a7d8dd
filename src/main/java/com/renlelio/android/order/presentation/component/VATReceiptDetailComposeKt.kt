/*
 * Renders a VAT receipt for an order in Compose from the OrdersViewModel's uiState. The screen
 * shows a loading indicator while the state is empty and, once it succeeds, lays the scrollable
 * receipt above a help bar. The receipt body is built top to bottom: contact line, invoice date
 * and number, order id banner, billing and delivery addresses, one block per item, then a closing
 * obligation text. Nullable receipt fields are handled by leaving rows out. InfoRow hides blank
 * values, and formatPrice yields null when a price is incomplete, so a partial receipt renders
 * only what it has.
 */
package com.renlelio.android.order.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.renlelio.android.order.network.response.vat.AddressDTO
import com.renlelio.android.order.network.response.vat.PriceDTO
import com.renlelio.android.order.network.response.vat.VATItemDTO
import com.renlelio.android.order.network.response.vat.VATReceiptDTO
import com.renlelio.android.order.R
import com.renlelio.android.order.presentation.OrdersViewModel
import com.renlelio.android.ui.views.composables.CasingText
import app.support2.DateUtils
import androidx.compose.ui.res.dimensionResource
import loading.LoadingIndicator
import app.analytics.helpers.CurrencyFormatter
import app.network.result.ApiResult
import app.compose.AppTheme
import theme.linkStyle

/**
 * Entry point for the receipt screen. Phone and help clicks go straight to the caller's callbacks,
 * so dialling and navigation are handled outside this function.
 */
@Composable
fun VATReceiptDetailScreen(
    modifier: Modifier = Modifier,
    viewModel: OrdersViewModel = hiltViewModel(),
    onPhoneNoClicked: (String) -> Unit,
    needHelpClicked: () -> Unit,
) {
    val space100 = dimensionResource(R.dimen._17pt)
    // Reading .value during composition subscribes this function to uiState, so each new ApiResult
    // recomposes the whole screen.
    val vatReceiptVMState = viewModel.uiState.collectAsState().value
    // Only EmptyResult and SuccessResult draw anything. Every other ApiResult falls to the empty
    // else branch and leaves the screen blank, with no loading indicator or message.
    when (vatReceiptVMState) {
        is ApiResult.EmptyResult -> {
            LoadingIndicator()
        }
        is ApiResult.SuccessResult -> {
            // The payload is cast to VATReceiptDTO?, so a null payload still builds this layout
            // and every section below falls back to its own null handling. A payload of any other
            // type would throw ClassCastException at the cast.
            ConstraintLayout(
                modifier = modifier.fillMaxSize().padding(top = space100)
            ) {
                val (content, bottomBar) = createRefs()
                // The receipt fills the space above the help bar pinned to the bottom
                VATReceiptDetail(
                    modifier = Modifier.constrainAs(content) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(bottomBar.top)
                    },
                    receiptDetails = vatReceiptVMState.data as VATReceiptDTO?,
                    onPhoneNoClicked = onPhoneNoClicked,
                )
                // The bar is constrained only at its sides and bottom, so its own content height
                // decides how much room is left for the receipt above it.
                OrderHelpBottomBar(
                    Modifier.constrainAs(bottomBar) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                    needHelpClicked,
                )
            }
        }
        else->{}
    }
}

/**
 * Builds the receipt body as one vertically scrolling column. receiptDetails may be null, and each
 * section checks the fields it needs and skips itself when they are missing.
 */
@Composable
fun VATReceiptDetail(
    modifier: Modifier,
    receiptDetails: VATReceiptDTO?,
    onPhoneNoClicked: (String) -> Unit,
) {
    val space100 = dimensionResource(R.dimen._17pt)
    val space25 = dimensionResource(R.dimen._5pt)
    val space4 = dimensionResource(R.dimen._4pt)
    val dividerThickness = dimensionResource(R.dimen.divider_thickness)
    val space10 = dimensionResource(R.dimen._2pt)
    val itemDividerThickness = dimensionResource(R.dimen.item_divider_thickness)
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        Column(
            modifier = Modifier.padding(
                start = space25,
                end = space25,
                bottom = space100
            )
        ) {
            // A new DateUtils is created on each recomposition of this column, and it is used only
            // for the invoice date below.
            val dateTimeUtils = DateUtils()
            Row(
                modifier = Modifier.padding(top = space4),
            ) {
                // The number is read once, so the click handler passes the same string that the
                // link text shows.
                val phoneNumber = stringResource(R.string.string_phone_vat_number)
                CasingText(
                    text = stringResource(R.string.string_vat_questions),
                    modifier = Modifier.padding(top = space25),
                )
                CasingText(
                    text = stringResource(R.string.string_phone_vat_number),
                    modifier = Modifier
                        .padding(
                            start = space10,
                            top = space25
                        )
                        .clickable(
                            onClick = {
                                onPhoneNoClicked.invoke(phoneNumber)
                            }
                        ),
                    style = linkStyle(AppTheme.typography.emphasis)

                )
            }
            // A null receipt or invoice date falls back to an empty string before formatting.
            // Whether the row then appears depends on what formatDisplayDate returns, since
            // InfoRow drops only null or empty values.
            InfoRow(
                infoText = stringResource(R.string.string_Invoice_date),
                infoValue = dateTimeUtils.formatDisplayDate(receiptDetails?.invoiceDate ?: ""),
            )
            // A null or empty receipt number hides this row entirely rather than showing the label
            // alone.
            InfoRow(
                infoText = stringResource(R.string.string_vatreceiptdetail_invoicenumber),
                infoValue = receiptDetails?.receiptNumber,
            )
        }

        Box(
            Modifier.background(
                AppTheme.colors.panelBackground,
                RectangleShape
            )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = space25, vertical = space25)
            ) {
                // The Order ID label is always drawn, so when the id is missing the banner shows
                // the label by itself.
                CasingText(
                    text = stringResource(R.string.string_Orderid),
                    style = AppTheme.typography.banner,
                )
                receiptDetails?.orderId?.let {
                    CasingText(
                        text = it,
                        modifier = Modifier.padding(start = space4),
                        style = AppTheme.typography.banner,
                    )
                }
            }
        }
        Column(
            modifier = Modifier.padding(bottom = space25),
        ) {
            // Each address section needs both the wrapper and its inner address. If either is
            // null, the title is skipped too, so no empty heading appears.
            receiptDetails?.billingAddress?.address?.let {
                AddressSection(
                    title = stringResource(R.string.string_Billing_Address),
                    addressDetails = it,
                )
            }
            receiptDetails?.deliveryAddress?.address?.let {
                AddressSection(
                    title = stringResource(R.string.string_Delivery_Address),
                    addressDetails = it,
                )
            }

        }
        // Section separators use dividerThickness, while the separators between items below use
        // itemDividerThickness.
        HorizontalDivider(
            modifier = Modifier.padding(top = space4),
            thickness = dividerThickness,
            color = colorResource(R.color.general_panes_background)
        )
        Column(
            modifier = Modifier.padding(
                all = space25
            ),
        ) {
            if (receiptDetails != null) {
                // A null item list leaves this column empty. Dividers go only between items: with
                // three items, indices 0 and 1 are followed by a divider and index 2, the last, is
                // not.
                receiptDetails.items?.forEachIndexed{index,item->
                    VATItemRow(item = item)
                    if(index!=receiptDetails.items.size-1){
                        HorizontalDivider(
                            modifier = Modifier.padding(
                                top = space25,
                                bottom = space25
                            ),
                            thickness = itemDividerThickness,
                            color = colorResource(R.color.general_panes_background)
                        )
                    }
                }
            }
        }
        HorizontalDivider(
            modifier = Modifier.padding(top = space4),
            thickness = dividerThickness,
            color = colorResource(R.color.general_panes_background)
        )
        Column(
            modifier = Modifier.padding(
                horizontal = space25,
                vertical = space100,
            ),
        ) {
            // This closing text is static and shows whatever the receipt contains, including when
            // it is null.
            CasingText(
                text = stringResource(R.string.string_vat_returns_obligation)
            )
            CasingText(
                text = stringResource(R.string.string_vat_returns_obligationdesc),
                modifier = Modifier.padding(
                    top = space4,
                    bottom = space100
                )
            )
        }
    }
}

/**
 * A titled address block. The padding on this Column frames the lines that AddressDetails emits
 * into it.
 */
@Composable
fun AddressSection(
    title: String,
    addressDetails: AddressDTO,
) {
    val space25 = dimensionResource(R.dimen._5pt)
    Column(modifier = Modifier.padding(start = space25, top = space25, end = space25)) {
        CasingText(
            text = title,
            style = AppTheme.typography.emphasis,
        )
        AddressDetails(
            addressDetails = addressDetails,
        )
    }
}

/**
 * Emits one text per non-null address field in a fixed order: street, city, county, postcode. It
 * adds no container of its own, so the lines stack only because callers place it inside a Column.
 */
@Composable
fun AddressDetails(
    addressDetails: AddressDTO,
) {
    val space4 = dimensionResource(R.dimen._4pt)
    if (addressDetails.streetDetails != null) {
        CasingText(
            text = addressDetails.streetDetails,
            modifier = Modifier.padding(top = space4)
        )
    }
    if (addressDetails.city != null) {
        CasingText(text = addressDetails.city, modifier = Modifier.padding(top = space4))
    }
    if (addressDetails.county != null) {
        CasingText(text = addressDetails.county, modifier = Modifier.padding(top = space4))
    }
    if (addressDetails.postcode != null) {
        CasingText(text = addressDetails.postcode, modifier = Modifier.padding(top = space4))
    }
}

/**
 * Emits an item's rows directly into the caller's Column, in the order name, code, quantity, net
 * amount, rate, VAT amount, gross amount, with absent values left out.
 */
@Composable
fun VATItemRow(
    item: VATItemDTO,
) {
    // A new CurrencyFormatter is built from the current Context on each recomposition and shared
    // by the three price rows below.
    val currencyConverter = CurrencyFormatter(LocalContext.current)
    if (item.name != null) {
        CasingText(
            text = item.name,
            modifier = Modifier.padding(),
            style = AppTheme.typography.emphasis,
        )
    }

    InfoRow(
        infoText = stringResource(R.string.string_Product_Code),
        infoValue = item.productCode,
    )
    InfoRow(
        infoText = stringResource(R.string.string_Quantity),
        infoValue = item.quantity.toString(),
    )
    // Each price row appears only when formatPrice returns a string, which needs the PriceDTO and
    // both its value and currency to be present.
    val amountExVat = formatPrice(item.amountExVat, currencyConverter)
    if (amountExVat != null) {
        InfoRow(
            infoText = stringResource(R.string.string_Amount_Ex_VAT),
            infoValue = amountExVat,
        )
    }
    // The rate row is always shown, because the template yields at least the percent sign. A rate
    // of 20 reads "20%".
    InfoRow(
        infoText = stringResource(R.string.string_VAT),
        infoValue = "${item.vatRate}%",
    )
    val amountVat = formatPrice(item.amountVat, currencyConverter)
    if (amountVat != null) {
        InfoRow(
            infoText = stringResource(R.string.string_VAT_Amount),
            infoValue = amountVat,
        )
    }
    val amountIncVat = formatPrice(item.amountIncVat, currencyConverter)
    if (amountIncVat != null) {
        InfoRow(
            infoText = stringResource(R.string.string_Amount_Inc_VAT),
            infoValue = amountIncVat,
        )
    }
}

/**
 * Draws a label and its value side by side. A null or empty value emits nothing at all, not even
 * the top padding, so callers can pass optional fields without checking them first.
 */
@Composable
fun InfoRow(
    infoText: String,
    infoValue: String?,
) {
    val space10 = dimensionResource(R.dimen._2pt)
    val space4 = dimensionResource(R.dimen._4pt)
    if (infoValue != null && infoValue.isNotEmpty()) {
        Row(
            modifier = Modifier.padding(
                top = space4,
            )
        ) {
            CasingText(
                text = infoText,
            )

            CasingText(
                text = infoValue,
                modifier = Modifier.padding(start = space10),
                style = AppTheme.typography.emphasis,
            )
        }
    }
}

/**
 * Turns an optional PriceDTO into display text through CurrencyFormatter.formatCurrency, passing
 * the currency first and the value as a Double. It returns null when the DTO, its value or its
 * currency is null.
 */
fun formatPrice(
    priceDTO: PriceDTO?,
    priceUtils: CurrencyFormatter
): String? {
    var amount: String? = null
    if (priceDTO != null) {
        // The nested lets short-circuit: a missing value or currency makes the whole chain
        // evaluate to null. The also block then stores that null, so amount stays null.
        priceDTO.value?.let {
            priceDTO.currency?.let { it1 ->
                priceUtils.formatCurrency(
                    it1,
                    it.toDouble()
                )
            }
        }
           .also { amount = it }
    }
    return amount
}
