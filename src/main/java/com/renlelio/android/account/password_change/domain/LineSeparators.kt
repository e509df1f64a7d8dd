/*
 * Holds the JVM line separator, or empty if the property is unset.
 */
package com.renlelio.android.account.password_change.domain

class LineSeparators {
    companion object {
        val lineSeparator = System.getProperty("line.separator").orEmpty()
    }
}
