/*
 * Function0 that returns the boolean captured at construction, boxed as a Boolean, for every
 * switching_field value. switching_field only decides which static member is read before
 * returning: 0 reads AccountTabHostFragment.delegatedProperties, and 1 reads
 * MyJLCardFragment.Companion.
 */
package com.renlelio.android.account_mvvm.presentation;

import com.renlelio.android.order.presentation.ObleLixNoTabsFragment;

import kotlin.jvm.functions.Function0;

public final class TabFlagLambda implements Function0 {
    public final int switching_field;
    public final boolean value;

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                Jh.k_2<Object>[] properties = AccountTabHostFragment.delegatedProperties;
                return this.value;
            }
            case 1: {
                MyJLCardFragment.Companion companion = MyJLCardFragment.Companion;
                return this.value;
            }
            // Any switching_field other than 0 or 1 reads ObleLixNoTabsFragment's field.
            default: {
                Jh.k_2<Object>[] properties = ObleLixNoTabsFragment.delegatedProperties;
                return this.value;
            }
        }
    }

    /**
     * Neither argument is validated. For example, (7, true) takes the default branch and invoke
     * returns true.
     */
    public TabFlagLambda(int i, boolean z) {
        this.switching_field = i;
        this.value = z;
    }
}
