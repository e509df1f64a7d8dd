/*
 * Holds a serializable url and label pair. itemText gives display text that is never null.
 */
package com.renlelio.android.model

import java.io.Serializable

class Option : Serializable {

    var url: String? = null
    var label: String? = null

    /**
     * Returns an empty string when label is null, so callers never have to handle null.
     */
    val itemText: String
        get() = label ?: ""

    override fun toString(): String {
        return "Option [url=" + url + ", label=" + label + "]"
    }

    companion object {
        private const val serialVersionUID = 1L
    }

}
