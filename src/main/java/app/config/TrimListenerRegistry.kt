package app.config

import app.util.ValueListener

/**
 * Registry of listeners for trim memory events.
 */
interface TrimListenerRegistry {
    /**
     * Add the listener to listen to onTrimMemoryChanged event.
     *
     * @param listener The listener to listen to onTrimMemoryChanged event.
     */
    fun addOnTrimMemoryListener(listener: ValueListener<Int>)

    /**
     * Remove the listener from onTrimMemoryChanged event.
     *
     * @param listener The listener to be removed.
     */
    fun removeOnTrimMemoryListener(listener: ValueListener<Int>)
}
