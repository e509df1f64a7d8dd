/*
 * Contract the activity's generated component is cast to, so that it can inject HomeActivity.
 */
package com.renlelio.android.home;

public interface HomeActivityInjector {
    void injectActivity(HomeActivity homeActivity);
}
