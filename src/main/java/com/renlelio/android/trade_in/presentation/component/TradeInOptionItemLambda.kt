/*
 * Stores the arguments of one TradeInOptionItem call so it can be invoked again later with a
 * Composer.
 */
package com.renlelio.android.trade_in.presentation.component

import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.trade_in.data.network.models.TradeInOption
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

internal class TradeInOptionItemLambda(val deviceName: String, val option: TradeInOption, val selected: Boolean, val onOptionClick: Function0<Unit>, val changedBits: Int): Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, change: Int) {
    // The incoming change value is ignored: the stored changedBits, with the lowest bit set, go
    // through updateChangedFlags, and the other arguments are passed on unchanged.
    TradeInOptionItem(deviceName, option, selected, onOptionClick, composer, updateChangedFlags(changedBits or 1))
  }
}
