/*
 * Notification channels a customer can choose, each with an analytics label.
 */
package com.renlelio.android.notifyWhenAvailable.domain.model

enum class TypeOfNotification {
    EMAIL, PUSH, BOTH;

    fun getAnalyticsString(): String {
        return when (this) {
            EMAIL -> "email"
            PUSH -> "push"
            BOTH -> "email and push"
        }
    }
}
