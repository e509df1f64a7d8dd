/*
 * Holds one alternative search term, which defaults to an empty string when omitted.
 */
package app.search.model

data class AlternativeSuggestion2(val searchTerm: String? = "")
