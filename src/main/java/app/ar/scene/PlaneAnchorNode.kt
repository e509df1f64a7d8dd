/*
 * Horizontal-plane model node; on destroy it detaches its anchor, then clears the anchor and model
 * references.
 */
package app.ar.scene

import androidx.lifecycle.LifecycleOwner
import io.github.sceneview.ar.node.PlacementMode
import io.github.sceneview.ar.node.ArModelNode

class PlaneAnchorNode : ArModelNode(PlacementMode.PLANE_HORIZONTAL){
    override fun onDestroy(owner: LifecycleOwner) {
        anchor?.detach()
        anchor = null
        modelInstance = null
    }
}
