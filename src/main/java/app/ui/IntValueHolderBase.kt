package app.ui

import app.paging.adapter.SingleItemPagingAdapter

/**
 * Adds no behaviour; the int goes straight to SingleItemPagingAdapter.
 */
class IntValueHolderBase(value: Int) : SingleItemPagingAdapter(value)
