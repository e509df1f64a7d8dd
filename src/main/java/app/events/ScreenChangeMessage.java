/*
 * Pairs an activity with an optional page title and formats a log line for a screen change. The
 * title appears only when the two-argument constructor supplied it.
 */
package app.events;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class ScreenChangeMessage {

    @NonNull
    public final Activity activity;

    /**
     * Null when the one-argument constructor was used; toLogMessage picks its format on this.
     */
    public final String pageTitle;

    public ScreenChangeMessage(@NonNull Activity activity) {
        this.activity = activity;
        this.pageTitle = null;
    }

    public final Object toLogMessage() {
        Activity activity = this.activity;
        String str = this.pageTitle;
        // Locale.ENGLISH keeps the text the same on every device locale, and each %s uses the
        // argument's toString.
        return str != null ? String.format(Locale.ENGLISH, "[handleScreenChanged]: Was called for activity: [%s] and page title [%s]", activity, str) : String.format(Locale.ENGLISH, "[handleScreenChanged]: Was called for activity: [%s] ", activity);
    }

    public ScreenChangeMessage(@NonNull Activity activity, @NonNull String str) {
        this.activity = activity;
        this.pageTitle = str;
    }
}
