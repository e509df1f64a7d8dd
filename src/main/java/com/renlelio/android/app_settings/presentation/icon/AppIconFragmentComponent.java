/*
 * Declares the single method through which AppIconFragment instances are injected.
 */
package com.renlelio.android.app_settings.presentation.icon;

public interface AppIconFragmentComponent {
  void injectAppIconFragment(AppIconFragment appIconFragment);
}
