/*
 * Unchecked exception that passes the caller's error message straight to RuntimeException.
 */
package com.renlelio.android.core.exceptions

class JLChanelException(errorMessages: String) : RuntimeException(errorMessages)
