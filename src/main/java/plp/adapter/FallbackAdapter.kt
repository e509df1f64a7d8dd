package plp.adapter

import app.adapter.DiffListAdapter
import app.adapter.ItemDiffCallback

/**
 * Adds nothing to DiffListAdapter; diffing comes wholly from the given callback.
 */
class FallbackAdapter(itemCallback: ItemDiffCallback) : DiffListAdapter(itemCallback)
