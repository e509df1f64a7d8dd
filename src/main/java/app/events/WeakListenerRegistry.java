/*
 * Keeps touch listeners as weak references and builds a window callback installer together with a
 * controller that wraps it. removeListener drops each entry whose referent equals the given
 * listener.
 */
package app.events;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class WeakListenerRegistry {

    @NonNull
    public final WindowCallbackController cleaner;

    @NonNull
    public final ArrayList listeners = new ArrayList<>();

    @NonNull
    public final TouchWindowCallback.WindowCallbackInstaller queue;

    public WeakListenerRegistry() {
        TouchWindowCallback.WindowCallbackInstaller windowCallbackInstaller = new TouchWindowCallback.WindowCallbackInstaller();
        this.queue = windowCallbackInstaller;
        // The controller receives the same installer instance that queue holds, so both share it.
        this.cleaner = new WindowCallbackController(windowCallbackInstaller);
    }

    public final void removeListener(@NonNull TouchListener touchListener) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            // Removal goes through the iterator, so it avoids ConcurrentModificationException and
            // drops every match; entries whose referent was collected give null and are kept.
            if (touchListener.equals(((WeakReference) it.next()).get())) {
                it.remove();
            }
        }
    }
}
