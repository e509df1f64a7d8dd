/*
 * Adapts a click callback taking a Destination and a ClickOrigin, for one carousel slot, into a
 * single ClickDestination. That object also carries the slot's index, and the adapter hands it to
 * the item-click handler.
 */
package com.renlelio.android.home.composables.carousel;

import app.navigation.ClickDestination;

import com.renlelio.android.core.models.destination.ClickOrigin;
import com.renlelio.android.core.models.destination.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CarouselClickFunction implements Function2 {
    public final Function1 $onItemClick;
    public final int $index;

    public CarouselClickFunction(int i, Function1 function1) {
        this.$onItemClick = function1;
        this.$index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Destination destination = (Destination) obj;
        ClickOrigin clickOrigin = (ClickOrigin) obj2;
        // The index is fixed when the adapter is built. For example, an adapter built with index 2
        // turns every tap into ClickDestination(destination, origin, 2).
        ClickDestination clickDestination = new ClickDestination(destination, clickOrigin, this.$index);
        this.$onItemClick.invoke(clickDestination);
        return Unit.INSTANCE;
    }
}
