/*
 * A BaseListAdapter over lists of ItemTypeSource that passes init through unchanged.
 */
package app.lists

import app.adapter.BaseListAdapter
import db.ItemTypeSource

class ItemListHolder(init: Int = 0) : BaseListAdapter<List<ItemTypeSource>>(init)
