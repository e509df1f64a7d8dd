/*
 * A screen graph is either the single empty object or a list of child nodes.
 */
package com.solraren.android.sdk

sealed class ScreenGraph {

    object EmptyScreenGraph : ScreenGraph()

    data class ScreenGraphNodes constructor(
        val children: List<ScreenNode>
    ) : ScreenGraph()
}
