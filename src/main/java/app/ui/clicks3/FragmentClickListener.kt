/*
 * Sends a click to one of nine actions, chosen by actionType. Each branch casts target to the type
 * it needs, so the constructor must receive a matching target and actionType, or the cast throws
 * ClassCastException when the click arrives. The clicked view is never read.
 */
package app.ui.clicks3

import android.view.View
import app.account2.NavigationViewModel
import app.eldania.SwitchThunk
import com.renlelio.android.account.databinding.FragmentAddressFormBinding
import com.renlelio.android.account_mvvm.presentation.AccountCallbackAction
import com.renlelio.android.account_mvvm.presentation.ProcessingRequestFragment
import com.renlelio.android.account_mvvm.presentation.RewardsActionFunction
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountFragment
import com.renlelio.android.app_settings.presentation.settings.AppSettingsFragment
import com.renlelio.android.app_settings.presentation.settings.AppSettingsViewModel
import com.renlelio.android.feedback.presentation.slidingFeedback.SlidingFeedbackDialogFragment
import com.renlelio.android.home.HomeActivity
import com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationFragment

class FragmentClickListener(private val target: Any, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> (target as ProductGridItemContent).handleClick()
            // Shows the alternative phone field and hides the button that adds it.
            1 -> (target as FragmentAddressFormBinding).run {
                tvAlternativeMobilePhone.visibility = View.VISIBLE
                btnAddAnAlternativeNumber.visibility = View.GONE
            }

            2 -> (target as ProcessingRequestFragment).run {
                viewModel.events.postValue(NavigationViewModel.NavigationEvent.ClearAllBackStacks)
            }

            // Inside run, this is the view model, so the three callbacks, built with codes 1, 1
            // and 2, are bound to it and handled in its scope.
            3 -> (target as ManageAccountFragment).viewModel.run {
                actionHandler.handle(
                    AccountCallbackAction(this, 1),
                    RewardsActionFunction(this, 1),
                    SwitchThunk(this, 2),
                    scope,
                )
            }
            4 -> (target as AppSettingsFragment).viewModel.events.postValue(AppSettingsViewModel.NavigationEvent.OpenSystemSettings)
            5 -> (target as SlidingFeedbackDialogFragment).dismiss()
            6 -> (target as HomeActivity).navigateHome(showProductListFragment = true)
            // Passes the click on to another listener with a null view. Any actionType outside 0
            // to 7, negatives included, falls through to onBackPressed below.
            7 -> (target as View.OnClickListener).onClick(null)
            else -> (target as StoreStockReservationFragment).onBackPressed()
        }
    }
}
