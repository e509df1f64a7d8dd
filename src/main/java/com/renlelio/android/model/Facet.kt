/*
 * Mutable facet filled in place from JSON. Parse sets name and type, then turns each JSON object
 * in the details array into a FacetDetails, skipping entries that are not objects. toString prints
 * name, type and each detail on its own line.
 */
package com.renlelio.android.model

import com.renlelio.android.product_common.models.FacetDetails

import org.json.JSONObject

/**
 * Contains a list of [FacetDetails]
 */
class Facet {

    companion object {
        const val EMPTY = ""
        const val NAME = "name"
        const val TYPE = "type"
        const val DETAILS = "details"
    }

    var name = EMPTY
    var type = EMPTY
    var details = emptyList<FacetDetails>()

    fun parse(facetJO: JSONObject) {
        name = facetJO.optString(NAME)
        type = facetJO.optString(TYPE)
        // If the details key is missing or not an array, details keeps its previous value, so a
        // Facet parsed twice can retain entries from the earlier call.
        val detailsJA = facetJO.optJSONArray(DETAILS)
        detailsJA?.let {
            details = (0 until it.length())
                .mapNotNull { i ->
                    val detailJO = it.optJSONObject(i)

                    detailJO?.let {
                        val facetDetails = FacetDetails()
                        facetDetails.parse(it)
                        facetDetails
                    }
                }
        }
    }

    override fun toString(): String {
        with(StringBuilder()) {
            append("name: ")
                .append(name)
                .append("\n")
                .append("type: ")
                .append(type)
                .append("\n")
                .append("details:")
                .append("\n")
                .append("\n")
            details.forEach {
                append(it.toString())
                append("\n")
            }
            return toString()
        }
    }
}
