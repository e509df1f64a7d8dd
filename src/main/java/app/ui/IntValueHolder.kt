package app.ui

import app.adapter.DiffListAdapter

/**
 * Adds no behaviour; the int goes straight to DiffListAdapter.
 */
class IntValueHolder(value: Int) : DiffListAdapter(value)
