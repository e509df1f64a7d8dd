/*
 * Groups sizes under a group name; both are null until set.
 */
package com.renlelio.android.product_common.models

class SizeSpec() {
    var sizesList: List<Size>? = null
    var group: String? = null

    constructor(sizes: List<Size>, group: String) : this() {
        sizesList = sizes
        this.group = group
    }
}
