/*
 * Returns the result of passing a new BringIntoViewRequesterElement, built around the given
 * requester, to the modifier's g method.
 */
package androidx.compose.foundation.relocation;

import org.jetbrains.annotations.NotNull;

public final class c_2 {
    @NotNull
    public static final androidx.compose.ui.Modifier a(@NotNull androidx.compose.ui.Modifier modifier, @NotNull b_2 requester) {
        return modifier.g(new BringIntoViewRequesterElement(requester));
    }
}
