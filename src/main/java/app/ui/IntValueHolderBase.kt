package app.ui

import app.adapter.delegate.AdapterDelegate
import app.paging.adapter.SingleItemPagingAdapter
import app.ui.stub.ViewTypes

/**
 * The int goes straight to SingleItemPagingAdapter; the second constructor adds the pages' delegates.
 */
class IntValueHolderBase(value: Int) : SingleItemPagingAdapter(value) {
    constructor(vararg delegates: AdapterDelegate<List<ViewTypes>>) : this(0) {
        delegates.forEach { this += it }
    }
}
