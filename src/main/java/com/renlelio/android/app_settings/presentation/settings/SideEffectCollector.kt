/*
 * Turns each navigation event from the view model into an action on the hosting fragment. Two
 * events navigate through Navigator to a navigation destination with default-constructed
 * arguments. One opens this app's notification page in system settings. Any other event is
 * ignored.
 */
package com.renlelio.android.app_settings.presentation.settings

import android.content.Intent
import android.provider.Settings
import com.renlelio.android.app_settings.R
import com.renlelio.android.app_settings.presentation.icon.AppIconFragmentArgs
import com.renlelio.android.dataprivacy.presentation.DataPrivacyFragmentArgs
import kotlinx.coroutines.flow.FlowCollector
import navigation.Navigator

internal class SideEffectCollector(
    private val fragment: AppSettingsFragment
) : FlowCollector<AppSettingsViewModel.NavigationEvent> {
    override suspend fun emit(value: AppSettingsViewModel.NavigationEvent) {
        when (value) {
            AppSettingsViewModel.NavigationEvent.OpenDataPrivacy -> {
                Navigator.navigateToDestinationWithDefaults(
                    fragment = fragment,
                    destinationId = R.id.navigation_data_privacy_graph,
                    args = DataPrivacyFragmentArgs().toBundle()
                )
            }
            AppSettingsViewModel.NavigationEvent.OpenSystemSettings -> {
                // requireContext throws when the fragment is detached; events are only collected
                // while the fragment is started.
                fragment.requireContext().apply {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        // The context's own package name tells the settings screen which app's
                        // notification settings to show.
                        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    }
                    startActivity(intent)
                }
            }
            // Same navigation path as the data privacy event, but to the app icon destination.
            AppSettingsViewModel.NavigationEvent.OpenChooseAppIcon -> {
                Navigator.navigateToDestinationWithDefaults(
                    fragment = fragment,
                    destinationId = R.id.app_icon_fragment,
                    args = AppIconFragmentArgs().toBundle(),
                )
            }
            else -> Unit
        }
    }
}
