/*
 * Holds mutable paging state for a list response, every field defaulting to zero, empty or null.
 */
package app.pagination

data class Pagination(var total: Int = 0,
                      var totalOffset: Int = 0,
                      var next: String = "",
                      var previous: Int = 0,
                      var totalPages: Int = 0,
                      var title: String? = null)
