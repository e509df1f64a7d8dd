package com.renlelio.android.home.composables

/** Tags the homepage's elements carry for screen readers and tests. */
internal object ElementsTags {
    const val WELCOME_MESSAGE = "welcome_message"
}
