/*
 * Sorting and filter choices for reviews, defaulting to "newest" with no filters. Because it is a
 * data class, two choices compare by value.
 */
package review

data class ReviewsFilters(
    val sortingType: String = "newest",
    val filterSet: Set<String> = setOf()
)
