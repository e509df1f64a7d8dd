package com.renlelio.android.ui.views.in_store.selection.uimodel

import com.renlelio.android.ui.model.instore.selection.EvreVexItemType
import db.ItemTypeSource

/** A row of the in-store shop selection: what tapping it does. */
data class UiStoreSelectionModel(val itemType: EvreVexItemType) : ItemTypeSource
