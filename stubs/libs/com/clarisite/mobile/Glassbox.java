/*
 * Stand-in for the Glassbox session-recording SDK (com.clarisite.mobile), which no registry serves here.
 * Session recording is not rebuilt: nothing starts a session, so isStarted() stays false and trackView refuses.
 */
package com.clarisite.mobile;

import android.view.View;

import com.clarisite.mobile.exceptions.GlassboxRecordingException;

public final class Glassbox {

    private Glassbox() {
    }

    public static boolean isStarted() {
        return false;
    }

    public static String getSessionId() {
        return "";
    }

    public static void trackView(View view) throws GlassboxRecordingException {
        throw new GlassboxRecordingException("Glassbox is not started");
    }
}
