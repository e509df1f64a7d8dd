/*
 * Handles clicks for six unrelated screens by switching on kind and casting target to the type
 * that branch expects. The six actions are saving an address, submitting marketing preferences,
 * changing a password, launching an app intent from the feedback dialog, opening cached orders
 * from the home screen, and accepting a typed barcode. Any kind other than 0 to 4 falls into the
 * barcode branch. The listener keeps no state beyond its two constructor values, and each click
 * runs straight through one branch.
 */
package com.renlelio.android.account.address_form

import android.view.View
import app.barcode.dialog.BarcodeEntryDialog
import app.ui.compose2.show
import intents.IntentHelper
import intents.PackageIntents
import com.renlelio.android.R
import com.renlelio.android.account_mvvm.presentation.MarketingPreferencesFragment
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountFragment
import com.renlelio.android.core.network.body.MarketingPreferences
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.feedback.presentation.slidingFeedback.SlidingFeedbackDialogFragment
import com.renlelio.android.home.HomeActivity
import com.renlelio.android.order.presentation.CachedOrdersFragmentArgs
import navigation.Navigator

/**
 * target must match the type cast in the branch chosen by kind; a mismatched pair compiles but
 * throws ClassCastException on the first click.
 */
class AddressFormActionClickListener(
    val target: Any,
    val kind: Int,
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as AddressFormFragment
                fragment.viewModel.saveAddress()
            }
            1 -> {
                val fragment = target as MarketingPreferencesFragment
                val marketingPreferencesFragment = fragment
                val binding = marketingPreferencesFragment.binding

                // The submit happens only when all three items report valid; otherwise this click
                // does nothing. The selected options go to MarketingPreferences in sms, post,
                // email order.
                if (binding.smsPreferenceItem.isValid() &&
                    binding.postPreferenceItem.isValid() &&
                    binding.emailPreferenceItem.isValid()
                ) {
                    val viewModel = marketingPreferencesFragment.viewModel
                    val marketingPreferences = MarketingPreferences(
                        binding.smsPreferenceItem.selectedOption,
                        binding.postPreferenceItem.selectedOption,
                        binding.emailPreferenceItem.selectedOption
                    )
                    viewModel.updateMarketingPreferences(marketingPreferences)
                }
            }
            2 -> {
                val fragment = target as ManageAccountFragment
                fragment.viewModel.changePassword()
            }
            3 -> {
                val fragment = target as SlidingFeedbackDialogFragment
                val context = fragment.requireContext()
                val packageName = fragment.requireContext().packageName
                // startActivity runs only if IntentHelper says the intent built from this app's
                // package name can be resolved, so nothing is launched when no handler exists; the
                // dialog is dismissed either way.
                if (IntentHelper.canResolve(
                        context,
                        PackageIntents.create(packageName)
                    )
                ) {
                    context.startActivity(
                        PackageIntents.create(packageName)
                    )
                }
                fragment.dismissDialog()
            }
            4 -> {
                val activity = target as HomeActivity
                activity.forceHandlePush()
                Navigator.navigateToDestinationWithDefaults(
                    activity = activity,
                    destinationId = R.id.action_home_to_cachedOrdersFragment,
                    args = CachedOrdersFragmentArgs(FragmentConfiguration()).toBundle()
                )
            }
            else -> {
                val dialog = target as BarcodeEntryDialog
                val barcode = dialog.editTextCode.text.toString()
                // Only the length is checked: 8, 12, 13 or 16 characters pass, so a 7 or 14
                // character entry shows the error instead.
                if (barcode.length in listOf(8, 12, 13, 16)) {
                    val barcode2 = dialog.editTextCode.text.toString()
                    dialog.onBarcodeEntered(barcode2)
                    // After onBarcodeEntered, the fragment found under dialog.fragmentTag is
                    // removed; if no fragment has that tag, nothing is removed.
                    val fragmentManager = dialog.activity.supportFragmentManager
                    val fragment = fragmentManager.findFragmentByTag(dialog.fragmentTag)
                    if (fragment != null) {
                        fragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .remove(fragment)
                            .commit()
                    }
                } else {
                    dialog.errorText.show()
                    // Announcing the error text lets screen readers report the rejection.
                    dialog.errorText.announceForAccessibility(dialog.errorText.text)
                }
            }
        }
    }
}
