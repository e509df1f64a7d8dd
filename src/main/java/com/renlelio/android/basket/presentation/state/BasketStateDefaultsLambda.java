/*
 * Supplies one of several fixed results, chosen by switchIndex, through Kotlin's no-argument
 * function interface. Cases 2 and 4 each return a new Boolean compose state set to false, so every
 * call yields a separate state object. Case 1 returns a JsonParseException object instead of
 * throwing it.
 */
package com.renlelio.android.basket.presentation.state;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import com.google.gson.JsonParseException;
import com.renlelio.android.review.presentation.RatingsAndReviewsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BasketStateDefaultsLambda implements Function0 {

    public final int switchIndex;

    public BasketStateDefaultsLambda(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke() {
        // The structural-equality policy is made on every call, even for cases that do not use it;
        // state built with it treats equal values as unchanged.
        SnapshotMutationPolicy<Object> policy = SnapshotStateKt.structuralEqualityPolicy();
        switch (switchIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return new JsonParseException("iPhoneCarouselImage not found");
            case 2:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
            case 3:
                return Unit.INSTANCE;
            case 4:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
        }
        // Reading the static field makes sure the fragment class is initialised.
        Object[] delegatedProperties = RatingsAndReviewsFragment.delegatedProperties;
        return Unit.INSTANCE;
    }
}
