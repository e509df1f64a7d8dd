/*
 * Parcelable title text whose content description defaults to the text itself, with an optional
 * image URL.
 */
package com.renlelio.android.ui.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Title(
    val value: String = "",
    val contentDescription: String = value,
    val imageUrl: String? = null,
) : Parcelable
