/*
 * Records a dismissed banner's component ID with its app version and date.
 */
package com.renlelio.android.core.db.entities

data class DismissibleBanner(
    val componentID: String = "",
    val dismissedAppVersion: String? = "",
    val dismissedDate: Long? = null
)
