/*
 * Extends ScreenChangeHandler with a reference back to the owning ScreenViewProcessor and an
 * EventBuilderFactory, while the settings, logger and glass pane go to the base class.
 * ScreenViewProcessor creates it and calls handleScreenView on it for each queued screen view.
 */
package com.solraren.android.sdk;

import com.solraren.android.core.features.logging.Logger;

import app.events.GlassPane;
import app.events.ScreenChangeHandler;
import events.ScreenSettings;

public final class ScreenViewTracker extends ScreenChangeHandler {
    public final ScreenViewProcessor processor;
    public final EventBuilderFactory eventBuilderFactory;

    public ScreenViewTracker(ScreenViewProcessor processor, ScreenSettings settings, Logger logger,
            GlassPane glassPane, EventBuilderFactory eventBuilderFactory) {
        super(settings, logger, glassPane);
        this.processor = processor;
        this.eventBuilderFactory = eventBuilderFactory;
    }
}
