/*
 * Button model read by Gson and passed as a Parcelable; the destination is normalized on each
 * read, and style() returns the light style, or in dark mode the dark style with its inverted
 * suffix toggled.
 */
package com.renlelio.android.ui.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.renlelio.android.core.models.destination.Destination
import app.util2.capitalize
import kotlinx.parcelize.Parcelize
import app.support2.normalizeDestination

@Parcelize
data class ButtonData(
    val accessibleTitle: String = "",
    val title: String,
    @SerializedName("destination")
    private val _destination: Destination? = null,
    private val style: String = "tertiary",
    private val styleDark: String = "tertiary"
) : Parcelable {
    val destination: Destination?
        get() = _destination?.normalizeDestination()

    fun style(isDarkMode: Boolean): String {
        return when {
            isDarkMode -> {
                when {
                    // Matching ignores case and removes every occurrence, so "primaryInverted"
                    // gives "primary"; otherwise the capitalize() form of "inverted" is appended.
                    styleDark.contains("inverted", true) -> {
                        styleDark.replace("inverted", "", true)
                    }

                    else -> {
                        styleDark + "inverted".capitalize()
                    }
                }
            }

            else -> style
        }
    }
}
