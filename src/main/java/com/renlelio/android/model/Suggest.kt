/*
 * Serializable search suggestion whose image URL is given an http: scheme whenever it lacks one.
 */
package com.renlelio.android.model

import java.io.Serializable

class Suggest(
    var term: String?,
    image: String,
    var title: String?,
    var atgCode: String?
) : Serializable {

    /**
     * The initializer stores the raw constructor value without passing through this setter.
     */
    var image: String = image
        set(value) {
            field = normalizeUrl(value)
        }
        get() = field


    companion object {
        private fun normalizeUrl(s: String?): String = when {
            s.isNullOrEmpty() -> ""
            !s.startsWith("http:") && !s.startsWith("https:") -> "http:" + s
            else -> s
        }

        private const val serialVersionUID = 2918413986641964965L
    }

    init {
        // Reassigning here runs the setter, so the constructor image is normalized too.
        this.image = image
    }
}
