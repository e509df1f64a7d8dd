/*
 * Returns a fixed value chosen by switchIndex, as a Kotlin no-argument function. Only index 1
 * gives something other than Unit: a new JsonParseException, which is returned, not thrown.
 */
package com.renlelio.android.basket.presentation.state;

import com.google.gson.JsonParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BasketTermLambda implements Function0 {

    public final int switchIndex;

    public BasketTermLambda(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke() {
        switch (switchIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return new JsonParseException("term not found");
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
