package com.renlelio.android.basket.presentation.state

import errors.ComposeErrors
import composehelpers.ComposeNodeHelper

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.X_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

import app.compose.AppTheme
import tradein.QuoteSummary
import app.message.ui.showMessageBlock
import model.BasketProduct
import app.promo.model.TradeInQuote

import kotlin.jvm.functions.Function3 as BooleanStringStringCallback

/**
 * state feeds QuoteSummary, while summaryState supplies only generalInfo to the message block, so
 * the two may differ.
 */
class BasketSummaryItem(
    val state: TradeInQuote,
    val items: List<BasketProduct>,
    val onMessageShown: (String) -> Unit,
    val tradeInExpired: MutableState<Boolean>,
    val summaryState: TradeInQuote
) : BooleanStringStringCallback<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when (changed and 0x51) equals 16 and composer.skipping is true. For
        // example, changed = 16 matches, but changed = 17 does not.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            c0_2.a(modifier.height(AppTheme.dimensions(composer).spacing), composer)
            val quote = state
            val quoteId = quote.quoteID
            val hasItems = items.isNotEmpty()
            // composer.startReplaceGroup and composer.endReplaceGroup() must stay paired around the callback lookup.
            composer.startReplaceGroup(163404996)
            // Remembers the callback that records the quote's expiry
            var expiredCallback = composer.rememberedValue()
            // The check is by identity against Composer.Empty. Only the first pass builds
            // and stores a handler; later passes reuse it, so QuoteSummary keeps receiving the
            // same instance.
            if (expiredCallback === Composer.Empty) {
                expiredCallback = BasketEventHandler(tradeInExpired)
                composer.updateRememberedValue(expiredCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onExpired = expiredCallback as BooleanStringStringCallback<Boolean, Boolean, String, Unit>
            composer.endReplaceGroup()
            val generalInfo = quote.generalInfo
            QuoteSummary(
                quoteId,
                quote.expireDateTime,
                quote.paymentAmount,
                quote.deviceName,
                hasItems,
                quote.paymentLabel,
                quote.paymentInfo,
                generalInfo,
                onExpired,
                onMessageShown,
                composer,
                100663296,
                0
            )
            val rowModifier = modifier.padding(horizontal = AppTheme.dimensions(composer).spacing)
            // Row layout node holding the message block
            val measurePolicy = X_2.b(
                androidx.compose.foundation.layout.e_2.a,
                androidx.compose.ui.c_2.a_2.j,
                composer,
                0
            )
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(rowModifier)
            val factory = ComposeUiNode.Constructor
            // Any s() that is not an Applier triggers ComposeErrors.invalidApplier() before the
            // row node is set up.
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is rewritten only when composer.inserting is true or the stored value differs
            // from keyHash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Reads tradeInExpired, which onExpired writes, so an expiry reported by QuoteSummary
            // changes this block.
            showMessageBlock(
                tradeInExpired.value,
                items.isNotEmpty(),
                summaryState.generalInfo,
                composer,
                0
            )
            // Pairs with composer.startReusableNode() above, and showMessageBlock must stay between the two calls.
            composer.endNode()
            c0_2.a(modifier.height(AppTheme.dimensions(composer).spacing), composer)
        }
    }
}
