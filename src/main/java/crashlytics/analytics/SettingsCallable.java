/*
 * A Callable that, when forceSync is set, schedules a BackgroundInitialization built from the
 * CrashCore and the settings provider on the core's backgroundExecutor. call returns null in both
 * cases and does not wait for the scheduled work.
 */
package crashlytics.analytics;

import tasks.TaskCallback;

import executors.TaskRunnable;

import installation.BackgroundInitialization;
import installation.CrashCore;
import installation.ExecutorHolder;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class SettingsCallable implements Callable {

    public final boolean forceSync;
    public final CrashCore controller;

    public final com.google.firebase.crashlytics.internal.settings.a_2 settingsProvider;

    public SettingsCallable(boolean forceSync, CrashCore controller,
                            com.google.firebase.crashlytics.internal.settings.a_2 settingsProvider) {
        this.forceSync = forceSync;
        this.controller = controller;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object call() throws Exception {
        // With forceSync false, nothing is scheduled.
        if (this.forceSync) {
            CrashCore core = this.controller;
            com.google.firebase.crashlytics.internal.settings.a_2 settings = this.settingsProvider;
            BackgroundInitialization initialization = new BackgroundInitialization(core, settings);
            ExecutorService sharedExecutor = ExecutorHolder.executor;
            // The TaskRunnable gets the initialization, the constant 1, the executor it is
            // submitted to and this fresh callback; the callback stays with the runnable and is
            // not returned from call.
            TaskCallback completion = new TaskCallback<>();
            ExecutorService executor = core.backgroundExecutor;
            // execute hands the runnable to the executor and returns, so call can finish before
            // the initialization has run.
            executor.execute(new TaskRunnable(initialization, 1, executor, completion));
        }
        return null;
    }
}
