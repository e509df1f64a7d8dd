/*
 * Stores the arguments of one DeviceOptionsSection call so it can be invoked again later with a
 * Composer.
 */
package com.renlelio.android.trade_in.presentation.component

import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.trade_in.data.network.models.TradeInOption
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

internal class TradeInOptionsLambda(val deviceName: String, val option: TradeInOption?, val options: List<TradeInOption>, val onOptionClick: Function1<TradeInOption, Unit>?, val changedBits: Int, val defaultBits: Int): Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, change: Int) {
    // The incoming change value is ignored: changedBits, with the lowest bit set, go through
    // updateChangedFlags, while defaultBits, the nullable option and the nullable click handler
    // are passed on as stored.
    DeviceOptionsSection(deviceName, option, options, onOptionClick, composer, updateChangedFlags(changedBits or 1), defaultBits)
  }
}
