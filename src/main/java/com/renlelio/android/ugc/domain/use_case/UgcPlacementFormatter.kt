/*
 * Builds a pipe-delimited placement string from a title, a zero-based index and a video flag.
 */
package com.renlelio.android.ugc.domain.use_case

import java.util.Locale

object UgcPlacementFormatter {

    fun format(
            index: Int?,
            title: String,
            isVideo: Boolean
              ): String {
        val lowerCaseTitle = title.lowercase(Locale.getDefault())
        val actualIndex = (index ?: 0) + 1
        val assetType = "ugc".let { if (isVideo) "$it - video" else it }
        // For example, index null, title "Summer" and isVideo true give
        // "|placement:summer|index:1|location: ugc - video|".
        return "|placement:$lowerCaseTitle|index:$actualIndex|location: $assetType|"
    }
}
