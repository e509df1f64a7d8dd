package app.layout

import app.adapter.DiffListAdapter
import list.decoration.PageItemDecoration

/**
 * Adds no behaviour; every argument goes straight to PageItemDecoration, in the same order.
 */
class LayoutSpec(
        topSpacing: Int,
        bottomSpacing: Int,
        sidePadding: Int,
        pageAdapter: DiffListAdapter,
        halfSpacing: Int,
) : PageItemDecoration (topSpacing, bottomSpacing, sidePadding, pageAdapter, halfSpacing) {
    /** Whether full-screen rows also stretch over the list's side padding; a LayoutSpec never does. */
    var includeEdge: Boolean = false
}
