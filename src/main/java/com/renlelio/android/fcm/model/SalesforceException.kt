/*
 * Unchecked exception carrying no message or cause.
 */
package com.renlelio.android.fcm.model

internal class SalesforceException : RuntimeException()
