/*
 * List adapter over lists of ItemTypeSource, built for one view type.
 */
package com.renlelio.android.store.presentation.shops

import app.adapter.BaseListAdapter
import db.ItemTypeSource

class StoreListHolder(viewType: Int) : BaseListAdapter<List<ItemTypeSource>>(viewType)
