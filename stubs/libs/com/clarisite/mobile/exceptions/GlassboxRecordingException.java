/*
 * Stand-in for the Glassbox SDK's recording exception (com.clarisite.mobile, not served here).
 */
package com.clarisite.mobile.exceptions;

public class GlassboxRecordingException extends Exception {
    public GlassboxRecordingException(String message) {
        super(message);
    }
}
