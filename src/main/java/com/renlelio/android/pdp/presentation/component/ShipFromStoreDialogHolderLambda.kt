/*
 * Stores the arguments of one ShipFromStoreBlock call and replays them on the supplied composer
 * when invoked. The changedFlags argument is never read; the stored changed mask gets its lowest
 * bit set, and defaults passes through unchanged.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.renlelio.android.pdp.domain.model.component_data.ship_from_store.ShipFromStore

class ShipFromStoreDialogHolderLambda(val modifier: Modifier,
    val selectedMasterSkuId: String,
    val shipFromStore: ShipFromStore,
    val onDialogShow: () -> Unit,
    val onDialogDismiss: () -> Unit,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        ShipFromStoreDialogKt.ShipFromStoreBlock(modifier, selectedMasterSkuId, shipFromStore, onDialogShow, onDialogDismiss, composer, androidx.compose.runtime.updateChangedFlags(changed or 1), defaults)
    }
}
