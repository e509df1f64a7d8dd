/*
 * Groups an optional header with its elements. Equality and hashing defer to HeaderDTO and to the
 * list's element-by-element ElementDTO checks.
 */
package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName

class SectionDTO(
    @SerializedName("header") val header: HeaderDTO? = null,
    @SerializedName("elements") val elements: List<ElementDTO> = emptyList(),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionDTO) return false

        if (header != other.header) return false
        if (elements != other.elements) return false

        return true
    }

    override fun hashCode(): Int {
        // A null header seeds 0, so a section with no header and no elements hashes to 31*0 + 1 =
        // 1, because 1 is the empty List hash.
        var result = header?.hashCode() ?: 0
        result = 31 * result + elements.hashCode()
        return result
    }

    override fun toString(): String {
        return "SectionDTO(header=$header, elements=$elements)"
    }
}
