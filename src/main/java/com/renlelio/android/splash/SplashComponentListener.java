/*
 * Injects a SplashActivity once its context becomes available. The activity's injected flag makes
 * repeat callbacks do nothing, and at runtime the activity must be a SplashActivity.
 */
package com.renlelio.android.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashComponentListener implements OnContextAvailableListener {
  public final BaseSplashActivity activity;

  public SplashComponentListener(BaseSplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (activity.injected) {
      return;
    }
    activity.injected = true;
    ((SplashActivityEntryPoint) activity.generatedComponent()).inject((SplashActivity) activity);
  }
}
