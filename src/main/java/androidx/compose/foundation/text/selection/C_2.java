/*
 * Adapts a two-argument Kotlin function into a java.util.Comparator. The comparison uses the
 * function's Number result, converted with intValue, so a wider result such as a Long is
 * truncated.
 */
package androidx.compose.foundation.text.selection;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class C_2 implements Comparator {
    public final Function2 d;

    public C_2(Function2 comparison) {
        this.d = comparison;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ((Number) d.invoke(first, second)).intValue();
    }
}
