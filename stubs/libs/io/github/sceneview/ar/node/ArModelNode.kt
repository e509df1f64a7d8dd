/*
 * Stand-in for SceneView's AR nodes (io.github.sceneview:arsceneview, not served here). The AR renderer is not
 * rebuilt: nodes keep their placement, anchor and settings; a 3D model can't be loaded, which loadModelGlbAsync
 * reports to its error callback.
 */
package io.github.sceneview.ar.node

import android.content.Context
import android.view.MotionEvent
import com.google.android.filament.MaterialInstance
import com.google.android.filament.utils.Float4
import com.google.ar.core.Anchor
import io.github.sceneview.node.Node

enum class PlacementMode { BEST_AVAILABLE, PLANE_HORIZONTAL }

enum class EditableTransform { POSITION, ROTATION }

open class ArNode(val placementMode: PlacementMode = PlacementMode.BEST_AVAILABLE) : Node() {
    open var anchor: Anchor? = null
    var onTap: ((Int, MotionEvent) -> Unit)? = null
    var editableTransforms: Set<EditableTransform> = emptySet()
}

/** A loaded model and its materials; none is ever loaded here. */
class ModelInstance(val materialInstances: List<MaterialInstance> = emptyList())

open class ArModelNode(placementMode: PlacementMode = PlacementMode.BEST_AVAILABLE) : ArNode(placementMode) {
    var modelInstance: ModelInstance? = null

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
    var isTracking: Boolean = false
    var colorTracking = Float4(1f, 1f, 1f, 1f)
    var colorNotTracking = Float4(0.4f, 0.4f, 0.4f, 1f)

    /** Shows the tracking state on the cursor's material; no frame drives it here. */
    open fun updateState() = Unit

    /** An anchor where the cursor points; without AR tracking there is none. */
    fun createAnchor(): Anchor? = null
}
