/*
 * Recursively converts a compose child view tree into ScreenNode objects. Each node's path extends
 * its parent's path, and children are converted with the new path, so every path encodes the route
 * from the root.
 */
package com.solraren.android.sdk

import app.events.ViewGeometry
import app.events.ViewPosition
import compose.ChildView

/**
 * Transforms a [ChildView] into a [ScreenNode].
 */
internal object ViewNodeConverter {

    fun toNode(childView: ChildView, parentPath: String): ScreenNode {
        // Example: parentPath "root", type "Text" and index 2 give "root>Text:eq(2)".
        val path = "$parentPath>${childView.type}:eq(${childView.index})"
        val position = ViewPosition(
            index = childView.index,
            type = childView.type,
            path = path
        )

        val geom = ViewGeometry(
            childView.bounds.width(),
            childView.bounds.height(),
            childView.bounds.left,
            childView.bounds.top,
            0f,
            childView.zIndex,
            true,
            1f
        )

        val composable = ScreenNode().apply {
            nativeType = childView.nativeType
            this.position = position.toJson()
            geometry = geom.toJson()
            nodeType = ScreenNode.NodeType.COMPOSE_NODE

            // Recursively convert children
            children = childView.children.map { child ->
                toNode(child, path)
            }
        }

        return composable
    }
}
