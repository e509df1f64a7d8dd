/*
 * Holds three marketing opt-in flags that Gson maps by field annotation. getJson and parse convert
 * them to and from org.json using the same three key names. clone copies the flags through
 * Object.clone, and since every field is a boolean the copy shares no state with the original.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

class PromotionalPreferences : Serializable, Cloneable {

    @field:SerializedName(RENLELIO_MARKETING_OPT_IN)
    var isRenleLioMarketingOptIn: Boolean = false

    @field:SerializedName(WAITROSE_MARKETING_OPT_IN)
    var isWaitroseMarketingOptIn: Boolean = false

    @field:SerializedName(FINANCE_MARKETING_OPT_IN)
    var isFinanceMarketingOptIn: Boolean = false

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Builds a fresh JSONObject on each call, so later changes to it do not touch this object.
     */
    fun getJson(): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(RENLELIO_MARKETING_OPT_IN, isRenleLioMarketingOptIn)
            jsonObject.put(WAITROSE_MARKETING_OPT_IN, isWaitroseMarketingOptIn)
            jsonObject.put(FINANCE_MARKETING_OPT_IN, isFinanceMarketingOptIn)
        } catch (e: JSONException) {
        }

        return jsonObject
    }

    companion object {

        private const val RENLELIO_MARKETING_OPT_IN = "RenleLioMarketingOptIn"
        private const val WAITROSE_MARKETING_OPT_IN = "WaitroseMarketingOptIn"
        private const val FINANCE_MARKETING_OPT_IN = "FinanceMarketingOptIn"

        /**
         * optBoolean yields false for a missing key and also accepts the strings true or false in
         * any case, so an empty object turns all three flags off.
         */
        fun parse(promotionalPreferencesObj: JSONObject): PromotionalPreferences {
            val promotionalPreferences = PromotionalPreferences()
            promotionalPreferences.isRenleLioMarketingOptIn = promotionalPreferencesObj.optBoolean(
                RENLELIO_MARKETING_OPT_IN
            )
            promotionalPreferences.isWaitroseMarketingOptIn = promotionalPreferencesObj.optBoolean(
                WAITROSE_MARKETING_OPT_IN
            )
            promotionalPreferences.isFinanceMarketingOptIn = promotionalPreferencesObj.optBoolean(
                FINANCE_MARKETING_OPT_IN
            )
            return promotionalPreferences
        }
    }
}
