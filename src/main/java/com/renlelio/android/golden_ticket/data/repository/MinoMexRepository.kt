/*
 * Declares two suspending voucher calls, fetching details and drawing, each returning its outcome
 * as an ApiResult of Voucher.
 */
package com.renlelio.android.golden_ticket.data.repository

import app.network.result.ApiResult
import com.renlelio.android.core.db.entities.Voucher

interface MinoMexRepository {
    suspend fun getMinoMexDetails(): ApiResult<Voucher>
    suspend fun drawMinoMex(): ApiResult<Voucher>
}
