/*
 * Callbacks that receive a target when it is attached or detached.
 */
package app.events;

import androidx.annotation.NonNull;

public interface VisibilityObserver {
    void onAttached(@NonNull VisibilityTarget target);

    void onDetached(@NonNull VisibilityTarget target);
}
