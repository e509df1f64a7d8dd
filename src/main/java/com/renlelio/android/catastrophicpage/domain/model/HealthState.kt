/*
 * Parcelable payload saying whether the holding page is enabled, plus its title and message text.
 */
package com.renlelio.android.catastrophicpage.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HealthState(
    val holdingPageEnabled: Boolean = false,
    val title: String = "",
    val message: String = ""
) : Parcelable
