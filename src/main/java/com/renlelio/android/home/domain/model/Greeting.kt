/*
 * Holds the inputs for a greeting: login state, time of day and an optional name.
 */
package com.renlelio.android.home.domain.model

data class Greeting(
    val loggedIn: Boolean,
    val timeOfTheDay: TimeOfTheDay,
    val name: String?
) {
    enum class TimeOfTheDay {
        MORNING, AFTERNOON, EVENING;

        companion object
    }

    /**
     * False for null, empty or whitespace-only names.
     */
    val hasName: Boolean = !name.isNullOrBlank()
}
