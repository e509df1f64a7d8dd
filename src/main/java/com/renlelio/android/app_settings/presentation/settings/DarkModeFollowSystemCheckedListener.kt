/*
 * Maps a checked event to DarkMode.FollowSystem in the view model. Unchecked events are ignored,
 * so clearing this option never writes a mode.
 */
package com.renlelio.android.app_settings.presentation.settings

import android.widget.CompoundButton
import com.renlelio.android.ui.views.utils.DarkMode

class DarkModeFollowSystemCheckedListener(
    val fragment: AppSettingsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            fragment.viewModel.setDarkMode(DarkMode.FollowSystem)
        }
    }
}
