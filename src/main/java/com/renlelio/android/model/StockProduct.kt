/*
 * Holds one product's stock counts and approval flags, filled by Gson from the JSON keys named in
 * each @SerializedName. The counters and flags have private Kotlin setters and are changed through
 * the public set methods, which unwrap boxed arguments with !!. available and fixtured start at
 * NON_VALUE (-1) rather than 0, so an instance where they were never set can be told apart from
 * one with a real zero count.
 */
package com.renlelio.android.model

import com.google.gson.annotations.SerializedName

class StockProduct {
    /**
     * The string fields are nullable with public setters, so callers must handle null when a key
     * is absent.
     */
    @SerializedName("productId") var productId: String? = null
    @SerializedName("productCode") var productCode: String? = null
    @SerializedName("lss") var lss: Boolean = false
        private set
    @SerializedName("reserve") var reserve: Int = 0
        private set
    @SerializedName("bmd") var bmd: Int = 0
        private set
    @SerializedName("display") var display: Int = 0
        private set
    @SerializedName("isApprovedLSS") var isApprovedLSS: Boolean = false
        private set
    @SerializedName("isApprovedDisplay") var isApprovedDisplay: Boolean = false
        private set
    @SerializedName("queried") var queried: Int = 0
        private set
    @SerializedName("salesReportingType") var salesReportingType: String? = null
    @SerializedName("sellingUnitOfMeasure") var sellingUnitOfMeasure: String? = null
    @SerializedName("ssm") var ssm: Boolean = false
        private set

    /**
     * -1 here means no value was set, which differs from a real count of 0.
     */
    @SerializedName("available") var available: Int = NON_VALUE
        private set
    @SerializedName("fixtured") var fixtured: Int = NON_VALUE
        private set

    // Setters take boxed values and require them to be non-null.
    fun setAvailable(available: Int?) {
        // A null argument throws NullPointerException before assignment, so the field keeps its
        // previous value.
        this.available = available!!
    }

    fun setBmd(bmd: Int?) {
        this.bmd = bmd!!
    }

    fun setDisplay(display: Int?) {
        this.display = display!!
    }

    fun setFixtured(fixtured: Int?) {
        this.fixtured = fixtured!!
    }

    fun setIsApprovedDisplay(isApprovedDisplay: Boolean?) {
        this.isApprovedDisplay = isApprovedDisplay!!
    }

    fun setIsApprovedLSS(isApprovedLSS: Boolean?) {
        this.isApprovedLSS = isApprovedLSS!!
    }

    fun setLss(lss: Boolean?) {
        this.lss = lss!!
    }

    fun setQueried(queried: Int?) {
        this.queried = queried!!
    }

    fun setReserve(reserve: Int?) {
        this.reserve = reserve!!
    }

    fun setSsm(ssm: Boolean?) {
        this.ssm = ssm!!
    }

    companion object {
        /**
         * Sentinel for counts that were never set, chosen because real stock counts are not
         * negative.
         */
        const val NON_VALUE: Int = -1
        /**
         * Each constant is a fixed string value of the kind that salesReportingType holds.
         */
        const val SALE_TYPE_FULL = "FULL"
        const val SALE_TYPE_SRO = "SRO"
    }
}
