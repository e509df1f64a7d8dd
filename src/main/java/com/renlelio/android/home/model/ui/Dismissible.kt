/*
 * Holds the dismissal settings for one component, with an optional tracking ID and an optional
 * reshow delay in days.
 */
package com.renlelio.android.home.model.ui

data class Dismissible(
    val componentID: String,
    val accessibleTitle: String,
    val trackingID: String?,
    val dismissOnClick: Boolean,
    val reshowOnNewAppVersion: Boolean,
    val reshowAfterDays: Int?
)
