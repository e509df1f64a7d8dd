/*
 * One single-argument callback class whose caseIndex picks among four unrelated handlers. Each
 * handler casts capturedValue and argument to the types it needs, and a mismatch makes the cast
 * throw. Case 0 returns true, and the others return Unit.
 */
package com.renlelio.android.account.personal_details.presentation

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import com.renlelio.android.R
import com.renlelio.android.account.date_of_birth.presentation.DateOfBirthFragment
import com.renlelio.android.account_mvvm.presentation.AccountViewModel
import com.renlelio.android.category.presentation.brands.BrandsViewModel
import com.renlelio.android.ui.model.SideTitleUiModel
import java.time.LocalDate
import snackbar.showSnackbarWithDefaults

internal class PersonalDetailsCallbackLambda(private val capturedValue: Any?, private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val fragment = capturedValue as PersonalDetailsFragment
                val bundle = argument as Bundle
                // A missing dateOfBirth key becomes an empty string, so it reads as a removal. An
                // empty value picks the remove message, and anything else picks the add-or-edit
                // message.
                val args = DateOfBirthFragment.DateOfBirthResultArgs(bundle.getString("dateOfBirth") ?: "")
                val message = if (args.dateOfBirth.isNotEmpty()) {
                    fragment.resources.getString(R.string.snack_bar_message_add_or_edit_dob_success)
                } else {
                    fragment.resources.getString(R.string.snack_bar_message_remove_dob_success)
                }
                // requireView throws if the fragment has no view at this point.
                showSnackbarWithDefaults(fragment.requireView(), message)
                return true
            }
            1 -> {
                val viewModel = capturedValue as AccountViewModel
                // The Throwable itself is not used; the cast only checks the argument's type.
                argument as Throwable
                val editor = viewModel.accountPreferencesManager.sharedPreferences.edit()
                editor.remove("family_life_banner_visible")
                // apply writes the removal asynchronously without blocking the caller.
                editor.apply()
                return Unit
            }
            2 -> {
                val brandsViewModel = capturedValue as BrandsViewModel
                val throwable = argument as Throwable
                brandsViewModel.stateFlow.value =
                    BrandsViewModel.BrandsViewState.Error(actionFn = { brandsViewModel.fetchBrands() }, exception = throwable)
                return Unit
            }
            else -> {
                val sideTitleUiModel = capturedValue as SideTitleUiModel
                val semanticsPropertyReceiver = argument as SemanticsPropertyReceiver
                semanticsPropertyReceiver.heading()
                // A null title gives an empty content description, and the node is marked as a
                // heading either way.
                val string = sideTitleUiModel.title ?: ""
                semanticsPropertyReceiver.contentDescription = string
                return Unit
            }
        }
    }
}
