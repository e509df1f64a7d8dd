/*
 * Holds the consent-related collaborators (preferences, consent repository, consent store, metrics
 * collector) handed in at construction, plus the Configuration taken from SolrarenModule. All
 * fields are final and set once in the constructor, and configuration is the only one the caller
 * does not supply.
 */
package com.solraren.android.sdk;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solraren.android.core.features.logging.Logger;
import com.solraren.android.internal.features.initialize.SolrarenModule;

import config.Configuration;
import events.ConsentRepository;
import events.ConsentStore;
import events.Preferences;

public final class GdprController {
    public static final Logger logger = new Logger("GdprControllerImpl");

    @NonNull
    public final Preferences preferences;

    @NonNull
    public final ConsentRepository consentRepository;

    @NonNull
    public final ConsentStore consentStore;

    @NonNull
    public final MetricsCollector metricsCollector;

    @NonNull
    public final Configuration configuration;

    public GdprController(@NonNull Application application, @NonNull Preferences preferences,
            @NonNull ConsentRepository consentRepository, @NonNull ConsentStore consentStore,
            @NonNull MetricsCollector metricsCollector) {
        this.preferences = preferences;
        this.consentRepository = consentRepository;
        this.consentStore = consentStore;
        this.metricsCollector = metricsCollector;
        // Makes sure the module exists before its configuration is read.
        SolrarenModule.getInstance(application);
        // Read from the module's static accessor rather than passed in, so it depends on the
        // getInstance call just before it.
        configuration = SolrarenModule.getConfiguration();
    }
}
