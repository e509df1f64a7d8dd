/*
 * Logs a settings-fetch failure, with the task's exception, under the FirebaseCrashlytics tag, and
 * returns null whether the task succeeded or not.
 */
package crashlytics.analytics;

import tasks.TaskListener;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public final class SettingsFetchHandler implements TaskListener<Void, Object> {
    @Override
    public final Object then(@NonNull Task<Void> task) throws Exception {
        // A failed task is only logged; its exception is not rethrown, and the method still
        // returns null normally.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }
}
