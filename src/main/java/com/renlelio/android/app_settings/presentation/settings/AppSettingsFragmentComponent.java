/*
 * Declares the one method used to inject an AppSettingsFragment.
 */
package com.renlelio.android.app_settings.presentation.settings;

public interface AppSettingsFragmentComponent {
  void injectAppSettingsFragment(AppSettingsFragment appSettingsFragment);
}
