/*
 * Suggestion entry holding a name and a navigation path, both starting as empty strings.
 */
package com.renlelio.android.model

import e.a.a.q3.j0.b.g.a as SuggestionItem

/**
 * POJO for NewSuggestions reponse
 */
class NewSuggestion : SuggestionItem {

    companion object {
        const val EMPTY = ""
    }

    var name = EMPTY
    var navigationPath = EMPTY
}
