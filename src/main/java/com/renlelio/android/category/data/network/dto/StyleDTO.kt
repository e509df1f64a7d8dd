/*
 * Describes one named style as a set of color strings from JSON, pairing each normal color with an
 * inverted variant. The JSON key "name" fills styleName, the same property name that ElementDTO
 * and HeaderDTO carry. Equality and hashing cover all eleven properties in declaration order, so a
 * difference in any single color makes two styles unequal.
 */
package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Each of the eleven properties is a non-null String that defaults to an empty string. Because
 * every constructor parameter has a default, Kotlin also emits a no-argument constructor.
 */
class StyleDTO(
    @SerializedName("name") val styleName: String = "",
    @SerializedName("backgroundColor") val backgroundColor: String = "",
    @SerializedName("backgroundColorInverted") val backgroundColorInverted: String = "",
    @SerializedName("textColor") val textColor: String = "",
    @SerializedName("textColorInverted") val textColorInverted: String = "",
    @SerializedName("touchDownColor") val touchDownColor: String = "",
    @SerializedName("touchDownColorInverted") val touchDownColorInverted: String = "",
    @SerializedName("chevronColor") val chevronColor: String = "",
    @SerializedName("chevronColorInverted") val chevronColorInverted: String = "",
    @SerializedName("iconColor") val iconColor: String = "",
    @SerializedName("iconColorInverted") val iconColorInverted: String = "",
) {
    /**
     * Compares styleName first, then each color and its inverted twin pair by pair, and returns
     * false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleDTO) return false

        if (styleName != other.styleName) return false
        if (backgroundColor != other.backgroundColor) return false
        if (backgroundColorInverted != other.backgroundColorInverted) return false
        if (textColor != other.textColor) return false
        if (textColorInverted != other.textColorInverted) return false
        if (touchDownColor != other.touchDownColor) return false
        if (touchDownColorInverted != other.touchDownColorInverted) return false
        if (chevronColor != other.chevronColor) return false
        if (chevronColorInverted != other.chevronColorInverted) return false
        if (iconColor != other.iconColor) return false
        if (iconColorInverted != other.iconColorInverted) return false

        return true
    }

    /**
     * Folds the eleven string hashes with the multiplier 31. None of the properties is nullable,
     * so no 0 fallback is needed, and the Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var result = styleName.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + backgroundColorInverted.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + textColorInverted.hashCode()
        result = 31 * result + touchDownColor.hashCode()
        result = 31 * result + touchDownColorInverted.hashCode()
        result = 31 * result + chevronColor.hashCode()
        result = 31 * result + chevronColorInverted.hashCode()
        result = 31 * result + iconColor.hashCode()
        result = 31 * result + iconColorInverted.hashCode()
        return result
    }

    override fun toString(): String {
        return "StyleDTO(styleName=$styleName, backgroundColor=$backgroundColor, backgroundColorInverted=$backgroundColorInverted, textColor=$textColor, textColorInverted=$textColorInverted, touchDownColor=$touchDownColor, touchDownColorInverted=$touchDownColorInverted, chevronColor=$chevronColor, chevronColorInverted=$chevronColorInverted, iconColor=$iconColor, iconColorInverted=$iconColorInverted)"
    }

}
