/*
 * Calls the SDK module's c with the application, then keeps the PreferencesStore returned by e in
 * a public final field.
 */
package app.events;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solraren.android.internal.features.initialize.SolrarenModule;

public final class AnalyticsServiceHolder {

    @NonNull
    public final store.PreferencesStore analyticsService;

    public AnalyticsServiceHolder(@NonNull Application application) {
        // c must run before e, since the field holds whatever e returns afterwards.
        SolrarenModule.c(application);
        this.analyticsService = SolrarenModule.e();
    }
}
