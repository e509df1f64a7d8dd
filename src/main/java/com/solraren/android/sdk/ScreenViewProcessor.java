/*
 * Drains queued screen views into a ScreenViewTracker for whatever activity the
 * LiveActivityProvider currently holds. The constructor registers this processor on the host and
 * builds the tracker, which keeps a reference back to this processor. Each queued ScreenViewData
 * becomes a ScreenChangeMessage and a ScreenLoadCallback, which are passed to handleScreenView
 * together with the item's payload, flag and timestamp.
 */
package com.solraren.android.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentLinkedQueue;

import com.solraren.android.core.features.logging.Logger;

import config.Configuration;
import app.events.GlassPane;
import app.events.LiveActivityProvider;
import app.events.ScreenChangeHandler;
import app.events.ScreenChangeMessage;
import events.ScreenLoadCallback;
import events.ScreenSettings;
import app.events.ScreenViewData;
import events.ScreenViewHost;

public final class ScreenViewProcessor {
    public ScreenViewEvents.Listener listener;

    @NonNull
    public final EventDispatcher dispatcher;

    @NonNull
    public final LiveActivityProvider activityProvider;

    @NonNull
    public final Configuration configuration;

    @NonNull
    public final ScreenViewTracker tracker;

    public ScreenViewProcessor(@NonNull ScreenSettings settings, @NonNull EventDispatcher dispatcher,
            @NonNull ScreenViewHost host, @NonNull EventBuilderFactory eventBuilderFactory,
            @NonNull GlassPane glassPane, @NonNull LiveActivityProvider activityProvider,
            @NonNull Configuration configuration) {
        Logger logger = new Logger("ScreenView");
        listener = null;
        this.dispatcher = dispatcher;
        this.activityProvider = activityProvider;
        this.configuration = configuration;
        // Registration happens before the tracker is built, so the host and the tracker end up
        // pointing at this same instance.
        host.processor = this;
        tracker = new ScreenViewTracker(this, settings, logger, glassPane, eventBuilderFactory);
    }

    // Drains the queued screen views against the current activity, if there is one.
    public final void processPendingScreenViews(ConcurrentLinkedQueue queue) {
        // The current activity is read once per drain; if there is none, the queue is left
        // untouched and its items wait for a later call.
        Activity activity = this.activityProvider.currentActivity.get();
        if (activity != null) {
            while (true) {
                // poll does not block and returns null once the queue is empty, which ends the
                // loop; items added by other threads before that point are drained in the same
                // call.
                ScreenViewData data = (ScreenViewData) queue.poll();
                if (data == null) {
                    return;
                }
                // The tracker is used through its ScreenChangeHandler type, and each message takes
                // its settings from that handler.
                ScreenChangeHandler handler = tracker;
                ScreenSettings settings = handler.settings;
                String screenName = data.screenName;
                ScreenChangeMessage message = new ScreenChangeMessage(activity, screenName, settings);
                ScreenLoadCallback callback = new ScreenLoadCallback(activity, screenName);
                boolean flag = data.flag;
                Long timestamp = data.timestamp;
                handler.handleScreenView(activity, message, callback, screenName, data.payload, flag, timestamp);
            }
        }
    }
}
