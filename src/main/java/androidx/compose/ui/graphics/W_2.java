/*
 * Adapts a Kotlin one-argument function into a DoubleUnaryOperator. It boxes the input as a Double
 * and converts the function's Number result back with doubleValue.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class W_2 implements DoubleUnaryOperator {
    public final Function1 a;

    public W_2(Function1 function) {
        this.a = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        Double boxed = d;
        return ((Number) a.invoke(boxed)).doubleValue();
    }
}
