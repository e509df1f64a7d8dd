/*
 * Runtime error whose message carries the non-200 status code reported for Auth0.
 */
package com.renlelio.android.sign_in.exceptions

class Auth0DownException(statusCode: Int) :
    RuntimeException("Auth0 status code should be 200, however currently it $statusCode")
