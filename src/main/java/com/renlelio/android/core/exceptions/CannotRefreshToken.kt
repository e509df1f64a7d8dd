/*
 * Unchecked exception with a fixed message, raised when a token refresh fails.
 */
package com.renlelio.android.core.exceptions

class CannotRefreshToken : RuntimeException("Cannot refresh token")
