/*
 * Replays one StoreStockSection.StoreStockItem call whenever Compose restarts that scope. The
 * constructor captures the variant, status, enabled state, both callbacks and two flag words.
 * invoke passes all of them through unchanged, except that changedFlags gets bit 0 set and is then
 * normalized by updateChangedFlags. The changed value that Compose supplies is checked only for
 * its type and then discarded.
 */
package com.renlelio.android.pdp.presentation.component;

import androidx.compose.runtime.Composer;

import com.renlelio.android.pdp.domain.model.component_data.store_stock.StoreStockVariant;
import com.renlelio.android.pdp.presentation.model.StoreStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Restartable composable lambda that re-invokes the store stock item composable on recomposition. */
public final class StoreStockItemLambda implements Function2 {
    public final StoreStockVariant storeStockVariant;
    public final StoreStatus storeStatus;
    public final boolean enabled;
    public final Function0 onSelect;
    public final Function0 onRetry;
    public final int changedFlags;
    /**
     * Passed as-is as the callee's last argument, after the rebuilt changed mask.
     */
    public final int extraFlags;

    public StoreStockItemLambda(StoreStockVariant storeStockVariant, StoreStatus storeStatus, boolean enabled, Function0 onSelect, Function0 onRetry, int changedFlags, int extraFlags) {
        this.storeStockVariant = storeStockVariant;
        this.storeStatus = storeStatus;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // For example, stored changedFlags of 0 become 1 before normalization, forcing the item to
        // recompose rather than skip.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StoreStockSection.StoreStockItem(this.storeStockVariant, this.storeStatus, this.enabled, this.onSelect, this.onRetry, currentComposer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
