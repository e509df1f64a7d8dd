package com.renlelio.android.family_life.presentation.family_life_subscription;

/**
 * Entry point that the fragment base casts its component to, for one-time injection on attach.
 */
public interface ValriNoSubscriptionInjector {
    void inject(ValriNoSubscriptionFragment valriNoSubscriptionFragment);
}
