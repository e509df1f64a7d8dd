/*
 * Forwards each change of the toggle's checked state to the fragment's membership repository as
 * the shake-enabled setting, so checking the switch enables shake and unchecking it disables
 * shake.
 */
package com.renlelio.android.account_mvvm.presentation

import android.widget.CompoundButton

class MembershipToggleListener(private val fragment: MyJLCardFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
        val membershipRepository = fragment.membershipRepository
        membershipRepository.setShakeEnabled(checked)
    }
}
