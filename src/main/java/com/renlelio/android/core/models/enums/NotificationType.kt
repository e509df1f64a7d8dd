/*
 * Names two notification kinds, each with a fixed integer value.
 */
package com.renlelio.android.core.models.enums

enum class NotificationType(val value: Int) {
    EXPIRES_SOON(100),
    BECOME_ACTIVE(111)
}
