/*
 * Turns on ACRA crash reporting for the application and passes crash reports on to the Meldelio
 * event and lifecycle systems. enableCrashReporting is guarded by a flag that is set only after
 * ACRA starts, so later calls do nothing once it works and a failed attempt can be retried.
 * onCrash first dispatches an onCrash event carrying the report text, then records the crash with
 * the lifecycle tracker.
 */
package com.meldelio.exception;

import android.app.Application;
import android.content.Context;

import com.meldelio.Meldelio;
import com.meldelio.MeldelioLogger;
import com.meldelio.MeldelioManagerBase;

import org.acra.ACRA;

public class ExceptionManager extends MeldelioManagerBase {
    private boolean mCrashReportingEnabled = false;
    private Context mContext;

    public ExceptionManager(Context context) {
        super();
        this.mContext = context;
    }

    public void enableCrashReporting() {
        if (!this.mCrashReportingEnabled) {
            Context appContext = this.mContext.getApplicationContext();

            // ACRA.init needs an Application, so if the application context is not one, reporting
            // stays off and nothing is logged.
            if ((appContext instanceof Application)) {
                Application context = (Application) appContext;

                if (context != null) {
                    try {
                        ACRA.init(context);
                        ACRA.getErrorReporter().setEnabled(true);
                        this.mCrashReportingEnabled = true;
                    } catch (Exception e) {
                        if (MeldelioLogger.isLoggingEnabled()) {
                            MeldelioLogger.logError("Error enabling crash reporter with error " + e.getMessage() + ".", e);
                        }
                    }
                }
            }
        }
    }

    public boolean isCrashReportingEnabled() {
        return this.mCrashReportingEnabled;
    }

    public void onCrash(String crashReport) {
        Meldelio.getEventManager().dispatchEvent(this, "onCrash", new Object[] {
            crashReport
        });

        Meldelio.getLifecycleTracker().trackAppCrash(crashReport);
    }
}
