/*
 * Carries a section header's style name and optional titles from JSON, with equals and hashCode
 * built over the same three properties so they stay consistent.
 */
package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName

class HeaderDTO(
    @SerializedName("styleName") val styleName: String = "",
    @SerializedName("accessibleTitle") val accessibleTitle: String? = null,
    @SerializedName("title") val title: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderDTO) return false

        if (styleName != other.styleName) return false
        if (accessibleTitle != other.accessibleTitle) return false
        if (title != other.title) return false

        return true
    }

    /**
     * With both titles null, each of the two folding steps adds 0, so the result is 961 times
     * styleName.hashCode(), wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = styleName.hashCode()
        result = 31 * result + (accessibleTitle?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HeaderDTO(styleName=$styleName, accessibleTitle=$accessibleTitle, title=$title)"
    }
}
