/*
 * Runtime exception whose message carries the non-200 status code returned by Auth0.
 */
package com.renlelio.android.core.exceptions

class Auth0DownException(code: Int) : RuntimeException("Auth0 status code should be 200, however currently it $code")
