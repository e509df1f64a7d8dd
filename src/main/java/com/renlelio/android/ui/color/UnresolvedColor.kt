/*
 * Holds a light-mode colour string and an optional dark-mode override.
 */
package com.renlelio.android.ui.color

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UnresolvedColor(
    internal val lightModeColor: String,
    internal val darkModeColor: String? = null
) : Parcelable
