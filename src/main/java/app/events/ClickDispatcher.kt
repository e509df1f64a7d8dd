/*
 * Dispatches a click to one of eight actions chosen by kind, casting target to the type that case
 * expects, so a target of the wrong type throws ClassCastException. Any kind other than 0 to 6
 * falls to the stepper increment.
 */
package app.events

import android.content.Intent
import android.view.View
import com.solraren.android.sdk.n0_2
import com.renlelio.android.account.address_form.AddressFormFragment
import com.renlelio.android.account.analytics.CardTracker
import com.renlelio.android.account_mvvm.presentation.RewardsFragment
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountFragment
import com.renlelio.android.app_settings.presentation.settings.AppSettingsFragment
import com.renlelio.android.app_settings.presentation.settings.AppSettingsViewModel
import com.renlelio.android.store.presentation.storedetails.StoreDetailsViewModel
import com.renlelio.android.ui.views.BasketStepperView
import app.util2.pathWithQuery

internal class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as n0_2
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The share text is the literal INACTIVE when any link of the d.f.g chain is
                    // null or shareText returns null.
                    putExtra(
                        Intent.EXTRA_TEXT,
                        fragment.d.f?.g?.shareText() ?: "INACTIVE"
                    )
                    type = "text/plain"
                }
                // A null chooser title leaves the system's default title in place.
                fragment.startActivity(Intent.createChooser(shareIntent, null))
            }
            1 -> (target as AddressFormFragment).setManualEntry(false)
            // Passes false where ActionClickListener kind 2 passes true to a callback of the same
            // type.
            2 -> (target as (Boolean) -> Unit).invoke(false)
            3 -> {
                val rewardsFragment = target as RewardsFragment
                // The learn-more event is tracked before the sheet opens, tagged with the
                // non-member rewards page.
                rewardsFragment.viewModel.cardTracker.trackLearnMoreOpened(
                    CardTracker.LearnMoreOpenPage.REWARDS_PEBBLE_NON_MEMBER
                )
                // pathWithQuery turns the environment's help URL into the first argument of
                // showInfoSheet, which also receives a string resource and true.
                val encodedHelpLink = rewardsFragment.appPreferencesManager.environment().helpUrl()
                rewardsFragment.showInfoSheet(
                    encodedHelpLink.pathWithQuery(),
                    rewardsFragment.getString(2132018154),
                    true,
                )
            }
            4 -> (target as ManageAccountFragment).viewModel.onButtonClicked()
            // Pushes OpenDataPrivacy into the view model's events through d instead of navigating
            // here.
            5 -> (target as AppSettingsFragment)
                .viewModel.events.d(AppSettingsViewModel.NavigationEvent.OpenDataPrivacy)
            6 -> (target as StoreDetailsViewModel.StoreDetailsState.ShowStore).onPhoneClicked()
            else -> BasketStepperView.onIncrementClick(target as BasketStepperView)
        }
    }
}
