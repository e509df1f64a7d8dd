/*
 * Serializable record for one service option: an inclusion flag, a title, a position index and a
 * price string. toString reports all four.
 */
package com.renlelio.android.model

import java.io.Serializable

class ServiceSpec(var isIsIncluded: Boolean, var title: String?, var index: Int, var price: String?) : Serializable {

    override fun toString(): String {
        return "ServiceSpec [mIsIncluded=" + isIsIncluded + ", mTitle=" + title + ", mIndex=" + index + ", mPrice=" + price + "]"
    }

    companion object {
        private const val serialVersionUID = -4266813160697182569L
    }
}
