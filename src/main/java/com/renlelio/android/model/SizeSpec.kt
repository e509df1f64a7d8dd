/*
 * Serializable holder for a list of sizes plus type and group strings. The full constructor sets
 * all three fields, while the no-arg constructor leaves them null.
 */
package com.renlelio.android.model

import com.renlelio.android.product_common.models.Size

import java.io.Serializable

class SizeSpec : Serializable {

    var sizesList: List<Size>? = null
    var type: String? = null
    var group: String? = null

    constructor()

    constructor(sizes: List<Size>, type: String, group: String) {
        sizesList = sizes
        this.type = type
        this.group = group
    }

    /**
     * The no-arg constructor leaves sizesList null, and it is then shown as null.
     */
    override fun toString(): String {
        return "SizeSpec [mSizes=" + sizesList.toString() + ", mType=" + type + ", mGroup=" + group + "]"
    }

    companion object {

        /**
         * Java serialization compares this value when reading a stored instance back.
         */
        const val serialVersionUID = -7852362783681903521L
    }
}
