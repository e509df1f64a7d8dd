package com.renlelio.android.model

import java.io.Serializable

/**
 * A category of a search result, as its parser reads it: the link, the name and the id of the category element.
 */
class Category : Serializable {
    var url: String? = null
    var name: String? = null
    var id: String? = null
}
