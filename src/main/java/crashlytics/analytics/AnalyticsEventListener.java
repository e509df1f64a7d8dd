/*
 * Routes analytics events from a connector to one of two receivers, chosen by the event's origin
 * parameter. Each message is logged at verbose level, then the event name and params are pulled
 * from the bundle and forwarded.
 */
package crashlytics.analytics;

import events.EventReceiver;

import android.os.Bundle;
import android.util.Log;

import connector.EventConnector;

import java.util.Locale;

public final class AnalyticsEventListener
        implements EventConnector.Listener {
    public EventReceiver crashlyticsLogger;
    public EventReceiver fallbackLogger;

    public final void onAnalyticsMessage(final int i, final Bundle bundle) {
        Locale locale = Locale.US;
        final String message = "Analytics listener received message. ID: " + i + ", Extras: " + bundle;
        // Level 2 is Log.VERBOSE; the message string is built even when that level is off.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // bundle must not be null, since getString is called on it; a bundle with no name is
        // dropped without error.
        final String name = bundle.getString("name");
        if (name != null) {
            Bundle params;
            // A missing params bundle becomes an empty one, so receivers never get null params.
            if ((params = bundle.getBundle("params")) == null) {
                params = new Bundle();
            }
            // Events whose origin is "clx" go to the Crashlytics receiver.
            EventReceiver receiver;
            if ("clx".equals(params.getString("_o"))) {
                receiver = this.crashlyticsLogger;
            } else {
                receiver = this.fallbackLogger;
            }
            // An unset receiver drops the event: name "purchase" with _o "app" reaches
            // fallbackLogger.onEvent("purchase", params) only if fallbackLogger is set.
            if (receiver != null) {
                receiver.onEvent(name, params);
            }
        }
    }
}
