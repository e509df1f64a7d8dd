package com.renlelio.android.trade_in.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The product a trade-in starts from, as the product page hands it to the trade-in sheet. */
data class TradeInFragmentArgs(val productId: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("productId", productId) }
}
