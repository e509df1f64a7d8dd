/*
 * Draws the credit-offering block on the product page for the selected variant, but only when that
 * variant can be ordered and the data holds a matching offering. Otherwise it returns early, draws
 * nothing and reports nothing. On the first composition that gets past those checks it calls
 * onShown once. A saveable flag then keeps later recompositions from calling it again. Between two
 * dividers it shows a row that calls onSelect when tapped, and the row's layout depends on the
 * offering's financialProductType.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString

import app.compose.AppTheme
import app.compose.withColor
import app.ui.compose2.appendStyledText

import com.renlelio.android.pdp.domain.model.component_data.credit_offering.CreditOfferingsData
import com.renlelio.android.pdp.domain.model.component_data.credit_offering.Offering
import com.renlelio.android.pdp.domain.model.selection.StandardSelection
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.LinkifyText

@Composable
fun CreditOfferingSection(
    data: CreditOfferingsData,
    selectedVariantId: String?,
    selection: StandardSelection?,
    onShown: () -> Unit,
    onSelect: (String?) -> Unit) {
    // rememberSaveable keeps this flag across recompositions and saved-state restores, so onShown
    // fires only once.
    var sessionTracked by rememberSaveable { mutableStateOf(false)}
    val variants = selection?.variants ?: emptyList()
    // A null selectedVariantId is passed on as an empty string, in both this lookup and the
    // offering lookup below.
    val variant = selection?.getSelectedVariant(variants, selectedVariantId ?: "")
    // The check `!= true` treats a missing variant the same as an unorderable one, and both leave
    // the section empty.
    if (variant?.isAvailableToOrder != true) return
    // When no offering matches, composition stops here, before onShown, so an offering that is
    // never drawn is never reported.
    val creditOffering: Offering = data.getSelectedVariant(data.creditOfferings, selectedVariantId ?: "") ?: return
    // This runs in the composition body, so the callback fires while the section is being
    // composed, not after it appears.
    if(!sessionTracked){
        onShown()
        sessionTracked = true
    }
    val paddingSmall = dimensionResource(id = R.dimen.default_padding_small)
    val paddingDefault = dimensionResource(id = R.dimen.default_padding_medium)
    val paddingLarge = dimensionResource(id = R.dimen.default_padding_large)
    // The plain Modifier is the base for every child's modifier chain below.
    val modifier = Modifier
    Divider(
        modifier
            .padding(start = paddingDefault, end = paddingDefault, bottom = paddingLarge),
        color = AppTheme.colors.divider
    )
    // The whole row is tappable, and onSelect gets selectedVariantId as given, which may be null.
    val clickableModifier = modifier
        .padding(start = paddingDefault, end = paddingDefault)
        .fillMaxWidth(1f)
        .wrapContentHeight()
        .clickable { onSelect(selectedVariantId) }
    // This is an exact, case-sensitive match, and every other type, including null, takes the else
    // branch.
    if (creditOffering.financialProductType == "IBC") {
        Row(modifier = clickableModifier
                .padding(top = paddingDefault, bottom = paddingDefault),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CasingText(
                    text = stringResource(R.string.credit_offering_ibc_deposit_title),
                    style = AppTheme.typography.body
                )
                // The caption fills the string resource's format arguments with the monthly
                // payment first and the credit term second.
                CasingText(
                    text = stringResource(
                        R.string.credit_offering_ibc_available,
                        creditOffering.monthlyPayment,
                        creditOffering.creditTerm
                    ),
                    style = AppTheme.typography.caption.withColor(AppTheme.colors.textSecondary)
                )
            }
            // This branch passes its own drawable instead of CreditIcon's default.
            CreditIcon(R.drawable.img_credit_finer)
        }
    } else {
        Row(modifier = clickableModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                modifier = modifier
                    .padding(end = paddingSmall),
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = stringResource(R.string.credit_offering_info_desc)
            )
            LinkifyText(
                text = buildAnnotatedString {
                    appendStyledText(stringResource(R.string.credit_offering_available), AppTheme.typography.body)
                    // Only a space separates the payment from the monthly label. The other pieces
                    // are appended with no separator, so any spacing must come from the string
                    // resources themselves.
                    appendStyledText(creditOffering.monthlyPayment + " " + stringResource(R.string.credit_offering_monthly), AppTheme.typography.body)
                    appendStyledText(stringResource(R.string.credit_offering_over), AppTheme.typography.body)
                    appendStyledText(creditOffering.creditTerm, AppTheme.typography.body)
                    // The extra line and its text appear only when the offering says more choices
                    // exist.
                    if(creditOffering.moreCreditOfferingsAvailable){
                        // One or more credit offering available
                        append("\n")
                        appendStyledText(stringResource(R.string.credit_offering_multiple_choices), AppTheme.typography.body)
                    }
                },
                modifier = modifier
                    .fillMaxWidth(fraction = 0.9f)
            )
            // The default drawable is used here.
            CreditIcon()
        }
    }
    // The closing divider mirrors the opening one but puts its large padding on top instead of
    // bottom.
    Divider(
        modifier
            .padding(start = paddingDefault, top = paddingLarge, end = paddingDefault),
        color = AppTheme.colors.divider
    )
}

@Composable
fun CreditIcon(drawableId: Int = R.drawable.img_credit_finance) {
    Image(
        painter = painterResource(id = drawableId),
        contentDescription = stringResource(R.string.credit_offering_image_desc)
    )
}
