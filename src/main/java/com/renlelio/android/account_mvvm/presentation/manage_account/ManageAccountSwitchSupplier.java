/*
 * Returns a stored boolean as a Kotlin no-argument function. The variant only selects which switch
 * branch runs, and both branches return the same stored value.
 */
package com.renlelio.android.account_mvvm.presentation.manage_account;

import com.renlelio.android.home.HomeActivity;

import kotlin.jvm.functions.Function0;

public final class ManageAccountSwitchSupplier implements Function0 {
    public final int variant;
    public final boolean value;

    public ManageAccountSwitchSupplier(int variant, boolean value) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int currentVariant = this.variant;
        boolean currentValue = this.value;
        // Variant 0 reads the fragment's static field and any other variant reads HomeActivity's
        // companion; for example, variant 3 with value true still returns true.
        switch (currentVariant) {
            case 0:
                Jh.k_2<Object>[] delegatedProperties = ManageAccountFragment.$$delegatedProperties;
                return Boolean.valueOf(currentValue);
            default:
                HomeActivity.Companion companion = HomeActivity.Companion;
                return Boolean.valueOf(currentValue);
        }
    }
}
