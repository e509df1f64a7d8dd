/*
 * Sets up default event handling and then subscribes to a deferred EventConnector. The constructor
 * installs a DefaultEventLogger and a P1_2 instance as starting values and creates an empty
 * pending-listener list. It then registers a FirebaseCallbackAdapter that holds this bridge.
 */
package crashlytics.analytics;

import events.EventSource;

import logging.EventLogger;

import logging.DefaultEventLogger;

import app.dispatch2.FirebaseCallbackAdapter;

import com.google.android.gms.internal.measurement.P1_2;

import connector.EventConnector;

import deferred.Subscription;

import wallet.ProviderSubscription;

import java.util.ArrayList;

public final class AnalyticsBridge {
    /**
     * Volatile, so a write from one thread is visible to reads on any other.
     */
    public volatile EventSource connector;
    public volatile EventLogger logger;
    public final ArrayList pendingListeners;

    public AnalyticsBridge(final Subscription<EventConnector> deferred) {
        this.logger = new DefaultEventLogger();
        this.connector = new P1_2();
        this.pendingListeners = new ArrayList<>();
        final FirebaseCallbackAdapter callbackAdapter = new FirebaseCallbackAdapter(this);
        // The deferred must be a ProviderSubscription or this cast throws ClassCastException; the
        // fields are set before subscribing, so the adapter finds them initialized even if it is
        // called back at once.
        ProviderSubscription subscription = (ProviderSubscription) deferred;
        subscription.subscribe(callbackAdapter);
    }
}
