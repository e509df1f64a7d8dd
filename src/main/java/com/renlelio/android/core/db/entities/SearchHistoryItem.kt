/*
 * Holds one saved search: a term or barcode flag, optional category, facet and department filters,
 * and a timestamp set when the object is created.
 */
package com.renlelio.android.core.db.entities

import java.util.Date

class SearchHistoryItem {
    var id: Long = 0

    var savedTime: Date = Date()

    var searchTerm: String? = ""
    var categoryId: String = ""
    var facetId: String? = ""
    var department: String? = ""
    var isBarcode: Boolean = false

    constructor()

    constructor(
        searchTerm: String?,
        isBarcode: Boolean,
        categoryId: String = "",
        facetId: String? = "",
        department: String? = ""
    ) {
        // A null term becomes an empty string, while a null facetId or department is kept as null.
        this.searchTerm = searchTerm ?: ""
        this.isBarcode = isBarcode
        this.categoryId = categoryId
        this.facetId = facetId
        this.department = department
    }
}
