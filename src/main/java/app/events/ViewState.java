/*
 * Contract for a state that reports a priority value and whether it is enabled.
 */
package app.events;

import org.jetbrains.annotations.NotNull;

public interface ViewState {
    @NotNull
    int getPriority();

    boolean isEnabled();
}
