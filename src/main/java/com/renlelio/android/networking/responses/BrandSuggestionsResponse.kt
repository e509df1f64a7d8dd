/*
 * Parses a suggestions JSON body but keeps only the "brands" array under "suggestions", appending
 * one NewSuggestion per element to the suggestions list. Exceptions from JSON parsing are caught
 * and dropped, so on bad input the list holds the entries parsed before the failure, or none.
 */
package com.renlelio.android.networking.responses

import com.renlelio.android.model.NewSuggestion
import network.BaseResponse
import org.json.JSONObject

class BrandSuggestionsResponse: BaseResponse() {
    val suggestions: MutableList<NewSuggestion> = ArrayList()
    override fun parseSuccess(result: String?) {
        parse(result)
    }

    fun parse(result: String?) {
        try {
            val jsonObject = JSONObject(result)
            jsonObject.optJSONObject(SUGGESTIONS)?.let {

                // A missing or non-array brands value yields no entries. Elements are read by
                // index, and each one must be a JSON object.
                it.optJSONArray(BRANDS)?.let {
                    val count = it.length()
                    for (i in 0 until count) {
                        val suggestionNameJO = it.getJSONObject(i)
                        val suggestion = parseProductJSON(suggestionNameJO)
                        suggestions.add(suggestion)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        const val SUGGESTIONS = "suggestions"
        const val BRANDS = "brands"
        const val CATEGORIES = "categories"
        const val NAME = "name"
        const val NAVIGATION_PATH = "navigationPath"
        const val NAVIGATION = "navigation"

        fun parseProductJSON(suggestionNameJO: JSONObject): NewSuggestion {
            val suggestion = NewSuggestion()
            suggestion.name = suggestionNameJO.optString(NAME)
            suggestion.navigationPath = suggestionNameJO.optJSONObject(NAVIGATION)?.optString(NAVIGATION_PATH) ?: ""
            return suggestion
        }
    }
}
