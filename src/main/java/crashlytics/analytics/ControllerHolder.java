/*
 * Holds a CrashCore, marked @NonNull, in a final field for later access.
 */
package crashlytics.analytics;

import installation.CrashCore;

import androidx.annotation.NonNull;

public final class ControllerHolder {
    public final CrashCore controller;

    public ControllerHolder(@NonNull CrashCore controller) {
        this.controller = controller;
    }
}
