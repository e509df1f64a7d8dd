package app.ralreno

import app.adapter.DiffListAdapter

import list.decoration.PageItemDecoration

/**
 * This class adds no behaviour and forwards every argument unchanged to PageItemDecoration.
 */
class SectionRowDecoration(
    spanCount: Int,
    verticalSpacing: Int,
    horizontalSpacing: Int,
    adapter: DiffListAdapter,
    smallestSize: Int
) : PageItemDecoration(spanCount, verticalSpacing, horizontalSpacing, adapter, smallestSize) {
    /** Whether the first row drops its top offset; the departments grid keeps it. */
    var discardTopOffset = false
}
