/*
 * Renders a full-width address picker: a scrolling area with an add-address button, one bordered
 * item per saved address and a marketing consent checkbox, above a fixed footer with a save button
 * and a privacy notice link. The caller owns which address is selected and passes it in as
 * selectedAddress. Only the consent value and its error flag are kept here. The save button calls
 * onAddressAction only when that consent is checked.
 */
package app.address.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.compose.ui.PrimaryButton
import app.compose.ui.secondaryButton
import app.compose.AppTheme
import app.theme.asLinkStyle
import app.ui.callbacks.AddressComposables
import app.ui.callbacks.ConsentCheckbox
import app.ui.callbacks.TitledDialog
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.ui.views.composables.TextWithLink
import com.renlelio.android.ui.views.composables.ThemedText

@Composable
fun AddressSelection(
    addresses: List<AddressModel>,
    selectedAddress: AddressModel,
    allowMarketingOptions: Boolean = false,
    setSelectedAddress: (AddressModel) -> Unit,
    openPrivacyNoticeLink: () -> Unit,
    openAddressForm: (AddressModel, Boolean) -> Unit,
    addAddress: () -> Unit = {},
    onAddressAction: () -> Unit = {},
    onConfirm: (Boolean) -> Unit = {}
) {
    // rememberSaveable reads allowMarketingOptions only on first composition and keeps the value
    // across configuration changes, so a later change to the parameter does not reset the
    // checkbox.
    val isMarketingPrefOptIn = rememberSaveable { mutableStateOf(allowMarketingOptions) }
    // The error flag is raised only by a save press without consent, and any checkbox change
    // clears it.
    val marketingPrefOptInHasError = rememberSaveable { mutableStateOf(false) }
    Column(modifier = Modifier.background(AppTheme.backgroundColors.primary).fillMaxWidth()) {
        TitledDialog(
            title = stringResource(R.string.please_select_address),
            isParabolaLogoVisible = true,
            onBackClick = addAddress,
        )

        // weight(1f) here and weight(0.4f) on the footer split the leftover height 1 to 0.4. The
        // footer gets 0.4/1.4, about 29 percent, and this area scrolls within its own share.
        Column(
            modifier = Modifier
                .padding(horizontal = AppTheme.spacing.medium)
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // A new address opens the form with a fresh AddressModel() and false, while existing
            // items pass their own arguments through onEditAddress.
            secondaryButton(
                text = stringResource(R.string.add_new_address),
                enabled = true,
                onClick = { openAddressForm(AddressModel(), false) }
            )
            ThemedText(
                text = stringResource(R.string.saved_addresses),
                modifier = Modifier.padding(top = AppTheme.spacing.medium),
                style = AppTheme.typography.heading
            )

            // Each item counts as selected when it equals selectedAddress under ==. If several
            // addresses compare equal, every match shows as selected.
            addresses.forEach { address ->
                AddressComposables.addressSelectionItem(
                    modifier = Modifier
                        .padding(top = AppTheme.spacing.medium)
                        .border(
                            BorderStroke(
                                dimensionResource(R.dimen.address_item_border_width),
                                AppTheme.colors.border
                            )
                        ),
                    isAddressSelection = true,
                    address = address,
                    isSelected = address == selectedAddress,
                    onSelectAddress = setSelectedAddress,
                    onEditAddress = openAddressForm
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.spacing.large))
            // Each toggle updates the local state, clears the error and reports the new value
            // through onConfirm at once, without waiting for the save button.
            ConsentCheckbox(
                isChecked = isMarketingPrefOptIn.value,
                hasError = marketingPrefOptInHasError.value,
                onCheckedChange = { isChecked ->
                    isMarketingPrefOptIn.value = isChecked
                    marketingPrefOptInHasError.value = false
                    onConfirm(isChecked)
                }
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
        }
        Column(
            modifier = Modifier
                .padding(start = AppTheme.spacing.medium, end = AppTheme.spacing.medium)
                .weight(0.4f)
        ) {
            // Save goes ahead only when consent is checked. Otherwise it just raises the checkbox
            // error and does not call onAddressAction.
            PrimaryButton(text = stringResource(R.string.save_button_text), enabled = true, onClick = {
                if (isMarketingPrefOptIn.value) {
                    onAddressAction()
                } else {
                    marketingPrefOptInHasError.value = true
                }
            })
            // A tap on the link is forwarded to openPrivacyNoticeLink. Both the notice text and
            // the link label come from string resources.
            TextWithLink(
                Modifier.padding(top = AppTheme.spacing.large, bottom = AppTheme.spacing.large),
                stringResource(R.string.privacy_notice_text),
                AppTheme.colors.text,
                stringResource(R.string.privacy_notice_link),
                asLinkStyle(AppTheme.typography.body),
                { openPrivacyNoticeLink() }
            )
        }
    }
}
