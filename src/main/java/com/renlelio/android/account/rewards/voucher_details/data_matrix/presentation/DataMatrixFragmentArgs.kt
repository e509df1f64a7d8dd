/*
 * Carries the voucher between navigation and the screen. toBundle stores it under the key
 * "voucher", and fromSavedStateHandle reads it back from the same key.
 */
package com.renlelio.android.account.rewards.voucher_details.data_matrix.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renlelio.android.core.db.entities.Voucher

/**
 * The data-matrix voucher screen's argument: the voucher whose number is encoded.
 */
data class DataMatrixFragmentArgs(val voucher: Voucher) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("voucher", voucher)
        return result
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DataMatrixFragmentArgs {
            // A missing or null voucher throws IllegalArgumentException, so the arguments cannot
            // be built without one.
            val voucher = savedStateHandle.get<Voucher>("voucher")
                ?: throw IllegalArgumentException("Required argument \"voucher\" is missing or null")
            return DataMatrixFragmentArgs(voucher)
        }
    }
}
