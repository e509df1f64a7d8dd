package app.account.tabs

import app.adapter.DiffListAdapter

/**
 * Adds nothing to DiffListAdapter; the layout id passes straight through.
 */
class TabSlotTwo(itemLayoutId: Int) : DiffListAdapter(itemLayoutId)
