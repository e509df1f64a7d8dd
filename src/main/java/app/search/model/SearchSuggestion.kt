/*
 * Holds suggestions in two forms, both empty or null by default.
 */
package app.search.model

import com.renlelio.android.plp.model.NewSuggestion

data class SearchSuggestion(val suggestions: SearchSuggestions? = null,
                            val newSuggestions: MutableList<NewSuggestion> = mutableListOf()) {


}
