/*
 * Parcelable pair of username and star rating that the edit-username sheet passes back.
 */
package com.renlelio.android.review.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditUsernameResult(
    val username: String,
    val rating: Int
): Parcelable
