/*
 * Pairs a domestic and a foreign Money for one amount, and leaves equality and hashing to Money's
 * own value comparison.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

class Amount {
    @SerializedName("domestic") var domestic: Money = Money()
    /**
     * Unlike domestic, foreign is val, so code can change its fields but cannot replace the
     * object.
     */
    @SerializedName("foreign") val foreign: Money = Money()

    override fun equals(other: Any?): Boolean  = when {
        this === other -> true
        Amount::class.java != other?.javaClass -> false
        domestic != (other as Amount).domestic -> false
        foreign != other.foreign -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = domestic.hashCode()
        result = 31 * result + foreign.hashCode()
        return result
    }
}
