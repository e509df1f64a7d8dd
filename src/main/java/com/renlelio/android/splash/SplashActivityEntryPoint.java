/*
 * Injection entry for SplashActivity, reached by casting the activity's generated component.
 */
package com.renlelio.android.splash;

public interface SplashActivityEntryPoint {
  void inject(SplashActivity splashActivity);
}
