/*
 * Stand-in for a SceneView scene node (io.github.sceneview, not served here). The 3D renderer is not rebuilt:
 * a node only keeps whether it is shown and the nodes under it.
 */
package io.github.sceneview.node

import androidx.lifecycle.DefaultLifecycleObserver

open class Node : DefaultLifecycleObserver {
    open var isVisible: Boolean = true
    val children = mutableListOf<Node>()

    fun addChild(child: Node) {
        if (child !in children) children.add(child)
    }
}
