/*
 * Draws whichever join screen the view model's state holds, under a shared title, and wires each
 * button and tappable row back to a view model method. The flow runs from the information screen
 * through loadCustomer to the details screen, optionally out to the address book and back with a
 * chosen row, then through the join request to confirmation or error. The address form state draws
 * only the title.
 */
package com.renlelio.android.my_john_lewis.presentation.join_my_jl

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.compose.ui.PrimaryButton
import com.renlelio.android.account.R
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.ui.views.composables.CasingText

/**
 * The join sheet's screens, drawn from [TeldaRiaViewModel.uiState].
 */
object TeldaRiaStateContent {

    @Composable
    fun Content(viewModel: TeldaRiaViewModel) {
        // collectAsState recomposes this function on each new uiState value, so every state change
        // in the view model redraws the sheet.
        val state by viewModel.uiState.collectAsState()
        Column(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)
        ) {
            CasingText(text = stringResource(R.string.join_my_john_lewis), style = AppTheme.typography.title)
            // State is a delegated property, which Kotlin cannot smart-cast, so the when binds it
            // to a local val to reach fields such as contactAddress and runnable.
            when (val screen = state) {
                TeldaRiaEffect.ShowMyJLInformationScreen -> {
                    CasingText(text = stringResource(R.string.membership_benefits))
                    // Here join now only fetches the customer; the screen changes once that
                    // request ends.
                    PrimaryButton(text = stringResource(R.string.join_now), fillMaxWidth = true, onClick = viewModel::loadCustomer)
                }
                is TeldaRiaEffect.ShowMyJLDetailsScreen -> {
                    CasingText(text = stringResource(R.string.k_join_my_jl_address_title))
                    CasingText(text = screen.contactAddress.singleLine())
                    CasingText(
                        text = stringResource(R.string.contact_addresses_title_text),
                        modifier = Modifier.fillMaxWidth().clickable(onClick = viewModel::showAddressBook)
                    )
                    // On the details screen join now sends the membership request instead of
                    // loading again.
                    PrimaryButton(text = stringResource(R.string.join_now), fillMaxWidth = true, onClick = viewModel::onDialogButtonClicked)
                }
                is TeldaRiaEffect.ShowAddressBook -> screen.addresses.forEachIndexed { index, address ->
                    CasingText(
                        text = address.singleLine(),
                        modifier = Modifier.fillMaxWidth().clickable { Callbacks.onOptionSelected(viewModel, index) }
                    )
                }
                is TeldaRiaEffect.ShowConfirmationScreen -> {
                    CasingText(text = stringResource(R.string.membership_toast))
                    PrimaryButton(text = stringResource(R.string.rewards_vouchers_join_go), fillMaxWidth = true, onClick = viewModel::onDismiss)
                }
                is TeldaRiaEffect.Error -> {
                    CasingText(text = stringResource(R.string.membership_error))
                    // With no runnable there is no retry button; the view model's load and join
                    // errors each carry one that repeats the failed request.
                    screen.runnable?.let { retry ->
                        PrimaryButton(text = stringResource(R.string.join_now), fillMaxWidth = true, onClick = { retry.run() })
                    }
                }
                is TeldaRiaEffect.ShowAddressFormScreen -> Unit
            }
        }
    }

    /**
     * Example: street "1 High St", empty town and postcode "AB1 2CD" give "1 High St, AB1 2CD";
     * all three empty give an empty string.
     */
    private fun AddressModel.singleLine(): String =
        listOf(street1, townOrCity, postcode).filter { it.isNotEmpty() }.joinToString(", ")

    /** What the sheet's controls call on the view model. */
    object Callbacks {
        // Passes the tapped row's position; the view model ignores one outside its address list.
        fun onOptionSelected(viewModel: TeldaRiaViewModel, index: Int) = viewModel.onOptionSelected(index)
    }
}
