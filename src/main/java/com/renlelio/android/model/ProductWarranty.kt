/*
 * Holds one warranty option's numeric id and description, either empty or fully set.
 */
package com.renlelio.android.model

class ProductWarranty {
    var description: String? = null
    var id: Long = 0

    constructor() {}

    constructor(id: Long, description: String) {
        this.id = id
        this.description = description
    }
}
