/*
 * Wraps the Gson-mapped preference list and derives one opt-in flag from it.
 */
package com.renlelio.android.family_life.domain.model

import com.google.gson.annotations.SerializedName

data class ValriNoPreferences(@SerializedName("preferences") val preferences: List<ValriNoInterests>? = emptyList()) {
    /**
     * Reads only the first entry's optIn, and a null list, an empty list or a null optIn all give
     * false.
     */
    val optedIn: Boolean = preferences?.firstOrNull()?.optIn ?: false
}
