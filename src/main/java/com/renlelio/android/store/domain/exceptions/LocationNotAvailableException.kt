/*
 * Defines an unchecked exception whose message is always "Location unavailable".
 */
package com.renlelio.android.store.domain.exceptions

class LocationNotAvailableException : RuntimeException("Location unavailable")
