/*
 * Holds a modifier, a SKU id, ShipFromStore data and two dialog callbacks, and forwards them to
 * ShipFromStoreBlock with the composer it is invoked with. Only the stored masks are used, and
 * changedFlags goes unread.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.renlelio.android.pdp.domain.model.component_data.ship_from_store.ShipFromStore

class ShipFromStoreDialogLambda(val modifier: Modifier,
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
