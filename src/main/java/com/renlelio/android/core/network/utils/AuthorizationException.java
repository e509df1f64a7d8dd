package com.renlelio.android.core.network.utils;

/**
 * Indicates that a request made to the server failed because the server denied authorization.
 *
 * Carries a status code.
 */
public class AuthorizationException extends RuntimeException {

    /**
     * The status code is kept apart from the message so callers can branch on it without parsing
     * text.
     */
    public final int statusCode;

    public AuthorizationException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

}
