/*
 * Reads a branch number and a reservation on/off switch from a JSONObject.
 */
package com.renlelio.android.core.models.store_reservation

import org.json.JSONObject

class StoreBranchConfig {

    var branchNumber = ""
        private set
    var reservationEnabled: Boolean = false
        private set

    /**
     * Returns a new config rather than filling this one. A null object gives an empty branchNumber
     * and false, as do missing keys through optString and optBoolean.
     */
    fun parse(branchJO: JSONObject?): StoreBranchConfig {
        val config = StoreBranchConfig()
        if (branchJO != null) {
            config.branchNumber = branchJO.optString(BRANCH_NUMBER)
            config.reservationEnabled = branchJO.optBoolean(RESERVATION_ENABLED)
        }
        return config
    }

    companion object {

        private val BRANCH_NUMBER = "branchNumber"
        private val RESERVATION_ENABLED = "reservationEnabled"
    }

}
