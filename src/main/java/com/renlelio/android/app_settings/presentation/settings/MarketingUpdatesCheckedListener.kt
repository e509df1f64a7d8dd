/*
 * Applies the marketing updates toggle. The new state is stored through salesforceHelper and
 * logged to analytics as an opt-in or opt-out, and only an opt-in also triggers a shopper id send.
 */
package com.renlelio.android.app_settings.presentation.settings

import android.widget.CompoundButton

class MarketingUpdatesCheckedListener(
    val fragment: AppSettingsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        with(fragment.viewModel) {
            salesforceHelper.setMarketingUpdatesEnabled(isChecked)
            analytics.logOptInOutForMarketingUpdates(isChecked)
            if (isChecked) {
                salesforceShopperIdSender.send()
            }
        }
    }
}
