/*
 * A diff-based list adapter that passes a single item layout id to DiffListAdapter.
 */
package app.account.tabs

import app.adapter.DiffListAdapter

class TabSlotDefault : DiffListAdapter {
    constructor() : super() {
        throw NullPointerException()
    }

    constructor(itemLayoutId: Int) : super(itemLayoutId)
}
