/*
 * Function2 adapter that forwards a Destination and an index to the wrapped action. It skips the
 * call when the destination is null and replaces a null index with 0. It returns Unit in every
 * case.
 */
package com.renlelio.android.ugc.presentation.post.component;

import com.renlelio.android.core.models.destination.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NullSafeDestinationAction implements Function2 {
    public final Function2 action;

    public NullSafeDestinationAction(Function2 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object destinationArg, Object indexArg) {
        Destination destination = (Destination) destinationArg;
        Integer index = (Integer) indexArg;
        if (destination != null) {
            // For example, a destination with index null reaches the action with index 0, while a
            // null destination with index 3 triggers nothing.
            int intValue = index != null ? index.intValue() : 0;
            this.action.invoke(destination, Integer.valueOf(intValue));
        }
        return Unit.INSTANCE;
    }
}
