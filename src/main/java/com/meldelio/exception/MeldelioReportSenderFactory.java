/*
 * Gives ACRA a new MeldelioReportSender on every create call and reports itself enabled for every
 * configuration, so the file-writing sender is active whenever ACRA uses this factory.
 */
package com.meldelio.exception;

import android.content.Context;

import org.acra.config.CoreConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;

public final class MeldelioReportSenderFactory implements ReportSenderFactory {
    @Override
    public ReportSender create(Context context,
                                         CoreConfiguration config) {
        return new MeldelioReportSender();
    }

    @Override
    public boolean enabled(CoreConfiguration config) {
        return true;
    }
}
