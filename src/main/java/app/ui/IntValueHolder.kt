package app.ui

import app.adapter.DiffListAdapter
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes

/**
 * The int goes straight to DiffListAdapter; the second constructor adds the rows' delegates.
 */
class IntValueHolder(value: Int) : DiffListAdapter(value) {
    constructor(vararg delegates: AdapterDelegate<List<ViewTypes>>) : this(0) {
        delegates.forEach { this += it }
    }
}
