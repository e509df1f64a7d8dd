/*
 * Holds the message, title and link of one notification.
 */
package com.renlelio.android.model

data class NotificationData(val message: String, val title: String, val link: String)
