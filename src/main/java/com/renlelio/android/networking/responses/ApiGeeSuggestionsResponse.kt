/*
 * Turns a suggestions JSON body into a flat list of NewSuggestion entries. parseSuccess hands the
 * body to parse, which reads the brands, popular searches and categories arrays from the
 * "suggestions" object, in that order, and appends every element to the shared list. Any exception
 * is caught and dropped, so bad input leaves only the entries added before the failure.
 */
package com.renlelio.android.networking.responses

import com.renlelio.android.model.NewSuggestion
import network.BaseResponse
import org.json.JSONArray
import org.json.JSONObject

class ApiGeeSuggestionsResponse : BaseResponse() {
    val suggestions: MutableList<NewSuggestion> = ArrayList()
    override fun parseSuccess(result: String?) {
        parse(result)
    }

    fun parse(result: String?) {
        try {
            val jsonObject = JSONObject(result)
            jsonObject.optJSONObject(SUGGESTIONS)?.let {
                parseSearch(it.optJSONArray(BRANDS))
                parseSearch(it.optJSONArray(POPULAR_SEARCHES))
                parseSearch(it.optJSONArray(CATEGORIES))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A null array adds nothing. A non-object element makes getJSONObject throw, which stops all
     * later arrays through the catch in parse.
     */
    private fun parseSearch(result: JSONArray?) {
        result?.let {
            val count = result.length()
            for (i in 0 until count) {
                val suggestionNameJO = result.getJSONObject(i)
                val suggestion = parseProductJSON(suggestionNameJO)
                suggestions.add(suggestion)
            }
        }
    }

    companion object {
        const val SUGGESTIONS = "suggestions"
        const val BRANDS = "brands"
        const val POPULAR_SEARCHES = "popularSearches"
        const val CATEGORIES = "categories"
        const val NAME = "name"
        const val NAVIGATION_PATH = "navigationPath"
        const val NAVIGATION = "navigation"

        /**
         * A missing name gives the empty string from optString. A missing navigation object gives
         * an empty navigationPath.
         */
        fun parseProductJSON(suggestionNameJO: JSONObject): NewSuggestion {
            val suggestion = NewSuggestion()
            suggestion.name = suggestionNameJO.optString(NAME)
            suggestion.navigationPath = suggestionNameJO.optJSONObject(NAVIGATION)?.optString(NAVIGATION_PATH) ?: ""
            return suggestion
        }
    }
}
