/*
 * Passes the application to the SDK module's c, then stores the PreferencesStore that e returns in
 * a public final field.
 */
package app.events;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solraren.android.internal.features.initialize.SolrarenModule;

public final class AnalyticsServiceLoader {

    @NonNull
    public final store.PreferencesStore analyticsService;

    public AnalyticsServiceLoader(@NonNull Application application) {
        SolrarenModule.c(application);
        // The result goes through a local before the field assignment, so the field is set exactly
        // once, after c.
        store.PreferencesStore preferencesStore = SolrarenModule.e();
        this.analyticsService = preferencesStore;
    }
}
