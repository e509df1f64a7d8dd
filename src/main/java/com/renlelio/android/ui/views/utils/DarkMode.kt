/*
 * Dark mode choice parsed from a string by a case-insensitive name match, e.g. "ON" gives On and
 * "dark" gives FollowSystem.
 */
package com.renlelio.android.ui.views.utils

enum class DarkMode {
    Off, On, FollowSystem;

    companion object {
        fun fromValue(value: String): DarkMode {
            return entries
                .find {
                    it.name.lowercase() == value.lowercase()
                } ?: FollowSystem
        }
    }
}
