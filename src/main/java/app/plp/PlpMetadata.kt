package app.plp

/**
 * Suggestions and corrected term are non-null, so absence needs an empty value.
 */
data class PlpMetadata(
    val totalResults: Int,
    val numberOfPages: Int,
    val alternativeSuggestions: List<String>,
    val correctedSearchTerm: String,
    val analyticsData: PlpAnalyticsData
) {
    /** The title the listing takes from its metadata: the term the search was corrected to. */
    val meta: String get() = correctedSearchTerm
}
