/*
 * Listener that injects its home activity through the generated component the first time a context
 * becomes available.
 */
package com.renlelio.android.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HomeActivityContextListener implements OnContextAvailableListener {
    public final HomeActivityBase activity;

    public HomeActivityContextListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        HomeActivityBase homeActivity = this.activity;
        // The flag is set before injecting, so a later context callback, even one that arrives
        // during injection, does not inject again.
        if (!homeActivity.injected) {
            homeActivity.injected = true;
            ((HomeActivityInjector) homeActivity.generatedComponent()).injectActivity((HomeActivity) homeActivity);
        }
    }
}
