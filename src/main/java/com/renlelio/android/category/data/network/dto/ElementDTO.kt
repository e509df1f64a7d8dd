/*
 * Holds one section element read from JSON by Gson, each property bound to the key in its
 * @SerializedName. Hand-written equals, hashCode and toString cover all six properties, so two
 * elements are equal only when every field matches, with destination compared through its own
 * equals.
 */
package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName

class ElementDTO(
    @SerializedName("title") val title: String = "",
    @SerializedName("accessibleTitle") val accessibleTitle: String = "",
    @SerializedName("cellStyle") val cellStyle: String? = null,
    @SerializedName("styleName") val styleName: String = "",
    @SerializedName("destination") val destination: DestinationDTO? = null,
    @SerializedName("iconURL") val iconURL: String? = null,
) {
    /**
     * Returns early for the same instance, then checks the fields in declaration order and stops
     * at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElementDTO) return false

        if (title != other.title) return false
        if (accessibleTitle != other.accessibleTitle) return false
        if (cellStyle != other.cellStyle) return false
        if (styleName != other.styleName) return false
        if (destination != other.destination) return false
        if (iconURL != other.iconURL) return false

        return true
    }

    /**
     * Each step multiplies the running hash by 31 before adding the next field, and a null
     * cellStyle, destination or iconURL adds 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + accessibleTitle.hashCode()
        result = 31 * result + (cellStyle?.hashCode() ?: 0)
        result = 31 * result + styleName.hashCode()
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + (iconURL?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ElementDTO(title=$title, accessibleTitle=$accessibleTitle, cellStyle=$cellStyle, styleName=$styleName, destination=$destination, iconURL=$iconURL)"
    }
}
