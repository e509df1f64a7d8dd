/*
 * Holds a mutable title and price pair that can be serialized and has a readable toString.
 */
package com.renlelio.android.model

import java.io.Serializable

class OptionsSpec(
        var title: String?,
        var price: String?): Serializable {

    override fun toString(): String {
        return "OptionsSpec [mTitle=$title, mPrice=$price]"
    }

    companion object {

        private const val serialVersionUID = 5782461973507628853L
    }
}
