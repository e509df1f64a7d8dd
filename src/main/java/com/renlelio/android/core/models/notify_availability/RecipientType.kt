/*
 * Top-level string constants for recipient types; each value is the same as its constant's name.
 */
package com.renlelio.android.core.models.notify_availability

const val EMAIL = "EMAIL"
const val ANDROIDPUSH = "ANDROIDPUSH"
