/*
 * Fallback parser that ignores its input and always returns an UNKNOWN_RESULT search response.
 */
package com.renlelio.android.parsers

import com.renlelio.android.networking.responses.SearchResponse

object NullParser {

    @JvmStatic
    fun parse(xml: String): SearchResponse {
        return SearchResponse.createNewSearchResult(SearchResponse.ResponseType.UNKNOWN_RESULT)
    }
}
