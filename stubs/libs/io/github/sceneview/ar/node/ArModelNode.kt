/*
 * Stand-in for SceneView's AR nodes (io.github.sceneview:arsceneview, not served here). The AR renderer is not
 * rebuilt: nodes keep their placement, anchor and settings; a 3D model can't be loaded, which loadModelGlbAsync
 * reports to its error callback.
 */
package io.github.sceneview.ar.node

import android.content.Context
import android.view.MotionEvent
import com.google.ar.core.Anchor
import io.github.sceneview.node.Node

enum class PlacementMode { BEST_AVAILABLE, PLANE_HORIZONTAL }

enum class EditableTransform { POSITION, ROTATION }

open class ArNode(val placementMode: PlacementMode = PlacementMode.BEST_AVAILABLE) : Node() {
    open var anchor: Anchor? = null
    var onTap: ((Int, MotionEvent) -> Unit)? = null
    var editableTransforms: Set<EditableTransform> = emptySet()
}

open class ArModelNode(placementMode: PlacementMode = PlacementMode.BEST_AVAILABLE) : ArNode(placementMode) {
    fun loadModelGlbAsync(
        context: Context,
        glbFileLocation: String,
        autoAnimate: Boolean = true,
        onError: ((Exception) -> Any?)? = null,
        onLoaded: ((Any) -> Unit)? = null,
    ) {
        onError?.invoke(UnsupportedOperationException("3D models can't be shown here: $glbFileLocation"))
    }
}

/** The cursor that shows where a model would be placed. */
open class CursorNode(placementMode: PlacementMode = PlacementMode.BEST_AVAILABLE, val maxImageWidthMeters: Int = 0) :
    ArModelNode(placementMode) {
    var animationDuration: Long = 0L
    var maxDistance: Float = 0f
    var frameRate: Float = 0f
}
