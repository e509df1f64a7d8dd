/*
 * ACRA sender that saves each crash report as JSON in a private app file. The three-argument send
 * hands off to the two-argument form, which serializes the report, writes it and closes the stream
 * in a finally block even when the write fails. A JSONException from serializing is logged and not
 * rethrown. Any other failure is logged and rethrown as ReportSenderException.
 */
package com.meldelio.exception;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meldelio.MeldelioLogger;

import java.io.FileOutputStream;

import org.acra.data.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;
import org.acra.util.BundleWrapper;
import org.json.JSONException;
import org.json.JSONObject;

public class MeldelioReportSender implements ReportSender {

    @Override
    public void send(@NonNull Context context, @NonNull CrashReportData report, @NonNull BundleWrapper extras) throws ReportSenderException {
        send(context, report);
    }

    @Override
    public void send(
            Context context,
            CrashReportData report) throws ReportSenderException {
        try {
            FileOutputStream outputStream;

            // With a fixed name and MODE_PRIVATE without append, each crash replaces the previous
            // file, so only the latest report is kept.
            String filename = "meldelio-crash";
            String content = report.toJSON();
            outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
            try {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                outputStream.write(content.getBytes());
            } finally {
                outputStream.close();
            }
        } catch (JSONException e) {
            MeldelioLogger.logError("Error getting data from crash.", e);
        } catch (Exception e) {
            MeldelioLogger.logError("Error saving crash file to storage.", e);
            throw new ReportSenderException("Error saving crash file to storage.", e);
        }
    }

    private JSONObject buildBody(CrashReportData report) {
        try {
            JSONObject body = new JSONObject(report.toJSON());
            return body;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public boolean requiresForeground() {
        // Writing a local file needs no UI, so the sender does not ask to run while the app is in
        // the foreground.
        return false;
    }
}
