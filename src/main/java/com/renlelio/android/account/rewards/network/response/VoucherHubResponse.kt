/*
 * Holds voucher hub data in an inner Response holder that is created lazily, and exposes its
 * voucher lists, coming soon date and minoMex model. Each setter, and the comingSoonDate getter,
 * creates the holder first. The other getters read it as nullable and fall back to an empty list
 * or null.
 */
package com.renlelio.android.account.rewards.network.response

import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.MinoMexModel

import app.support2.DateUtils

import java.util.Date

class VoucherHubResponse {
    /**
     * Stays null until a setter or the comingSoonDate getter calls initResponseIfNeed.
     */
    private var response: Response? = null

    /**
     * Init the response in the case it has not been already initialised
     */
    private fun initResponseIfNeed() {
        if (response == null) {
            response = Response()
        }
    }

    /**
     * Returns an empty list until a response exists, so callers need no null check.
     */
    val startedVouchers: List<Voucher>
        get() = response?.vouchers ?: emptyList()

    fun setVouchers(vouchers: List<Voucher>) {
        initResponseIfNeed()
        response?.vouchers = vouchers
    }

    var countdownVouchers: List<Voucher>?
        get() = response?.countdownVouchers
        set(vouchers) {
            initResponseIfNeed()
            response?.countdownVouchers = vouchers
        }

    /** Parses the stored coming soon date string into a [Date] */
    val comingSoonDate: Date?
        get() {
            initResponseIfNeed()
            val dateStr = response?.comingSoonDate
            // The date is stored as a raw string and parsed again on each read.
            return DateUtils.parseIso8601(dateStr, false)
        }

    fun setComingSoonDate(comingSoonDate: String) {
        initResponseIfNeed()
        response?.comingSoonDate = comingSoonDate
    }

    val minoMex: MinoMexModel?
        get() = response?.minoMex

    fun setMinoMexReward(minoMex: MinoMexModel?) {
        initResponseIfNeed()
        response?.minoMex = minoMex
    }

    class Response {
        var vouchers: List<Voucher> = ArrayList()

        var comingSoonDate: String? = null

        var minoMex: MinoMexModel? = null

        var countdownVouchers: List<Voucher>? = null
    }
}
