/*
 * Applies the member updates toggle. The new state is stored through salesforceHelper and logged
 * to analytics; unlike marketing updates, no shopper id is sent on opt-in.
 */
package com.renlelio.android.app_settings.presentation.settings

import android.widget.CompoundButton

class MemberUpdatesCheckedListener(
    val fragment: AppSettingsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        with(fragment.viewModel) {
            salesforceHelper.setMemberUpdatesEnabled(isChecked)
            analytics.logOptInOutForMemberUpdates(isChecked)
        }
    }
}
