/*
 * Holds a customer's membership barcode, number, CRM flag, voucher delivery preference and account
 * type. Instances are filled by the companion parse, which reads a JSON string with lenient
 * getters, so absent keys fall back to defaults rather than failing.
 */
package com.renlelio.android.model

import core.app.account.data.voucher.DigitalPreference

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

/**
 * Bean holding customer myJL related information
 */
class MyJLSpec : Serializable {
    var barcode: String? = null
    var membershipNumber: String? = null
    var isCRMAvailable = false
    var digitalPreference: DigitalPreference? = null
    /**
     * The private setter leaves parse as the only writer, so accountType stays null on an instance
     * built with the bare constructor.
     */
    var accountType: String? = null
        private set
    /**
     * True if voucher delivery preference can be changed for this account
     *
     * @return true if account can change voucher preference, false otherwise
     */
    var canChangeVoucherPreference = true

    /**
     * Exact, case-sensitive match against "My Partnership"; a null accountType gives false.
     */
    fun isMyJlAndWaitroseMember(): Boolean {
        return "My Partnership" == accountType
    }

    companion object {
        private var MEMBERSHIP_NUMBER = "MyJLMembershipNumber"
        private var BARCODE = "MyJLBarcode"
        private var CRM_AVAILABLE = "isCRMAvailable"
        private var VOUCHER_TYPE = "VoucherType"
        private var CAN_CHANGE_VOUCHER_PREFERENCE = "canChangeVoucherPreference"
        var ACCOUNT_TYPE = "AccountType"
            private set

        /**
         * Parses [MyJLSpec] from JSON String
         * @param body Body
         * @throws JSONException
         */
        @Throws(JSONException::class)
        fun parse(body: String): MyJLSpec {
            // A malformed body is the one input that throws here, since every later read uses an
            // opt getter.
            val json = JSONObject(body)
            val spec = MyJLSpec()
            spec.barcode = json.optString(BARCODE)
            spec.membershipNumber = json.optString(MEMBERSHIP_NUMBER)
            spec.isCRMAvailable = json.optBoolean(CRM_AVAILABLE)
            val voucherType = json.optString(VOUCHER_TYPE)
            var type = DigitalPreference.NONE
            // Picks the first DigitalPreference whose value matches voucherType ignoring case;
            // with no match the preference stays NONE.
            for (digitalPreference in DigitalPreference.values()) {
                if (digitalPreference.value.equals(
                        voucherType,
                        ignoreCase = true
                    )
                ) {
                    type = digitalPreference
                    break
                }
            }
            spec.digitalPreference = type
            spec.accountType = json.optString(ACCOUNT_TYPE, "")
            // Defaults to true when the key is absent, the same as the field initializer.
            spec.canChangeVoucherPreference = json.optBoolean(CAN_CHANGE_VOUCHER_PREFERENCE, true)

            return spec
        }
    }
}
