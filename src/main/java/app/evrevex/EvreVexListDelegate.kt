/*
 * Fixes BaseListAdapter's item type to a list of ItemTypeSource entries and passes the view type
 * through.
 */
package app.evrevex

import app.adapter.BaseListAdapter
import db.ItemTypeSource

internal class EvreVexListDelegate(viewType: Int) : BaseListAdapter<List<ItemTypeSource>>(viewType)
