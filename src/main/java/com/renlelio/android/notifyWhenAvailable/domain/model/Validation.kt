/*
 * Two-state valid or invalid result, visible only inside this module.
 */
package com.renlelio.android.notifyWhenAvailable.domain.model

internal enum class Validation {
    VALID, INVALID
}
