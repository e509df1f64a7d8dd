package app.config

import android.content.res.Configuration
import app.util.ValueListener

/**
 * Registry of listeners for [Configuration] changes.
 */
interface  ConfigListenerRegistry {
    /**
     * Add the listener to listen to [Configuration] changed event.
     *
     * @param listener The listener to listen to [Configuration] changed event.
     */
    fun addOnConfigurationChangedListener(listener: ValueListener<Configuration>)

    /**
     * Remove the listener from [Configuration] changed event.
     *
     * @param listener The listener to be removed.
     */
    fun removeOnConfigurationChangedListener(listener: ValueListener<Configuration>)
}
