/*
 * Stand-in for SceneView's AR view (io.github.sceneview:arsceneview, not served here). AR and its renderer are
 * not rebuilt: the view holds the scene's nodes and settings, draws nothing, and once attached reports through
 * onArSessionFailed that no AR session can start here, as on a device without AR.
 */
package io.github.sceneview.ar

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import com.google.ar.core.Config
import io.github.sceneview.ar.arcore.ArFrame
import io.github.sceneview.ar.arcore.ArSession
import io.github.sceneview.node.Node

class ArSceneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SurfaceView(context, attrs) {

    class PlaneRenderer {
        var isVisible: Boolean = true
    }

    class Instructions {
        var enabled: Boolean = true
        var infoNode: Node? = null
    }

    private val scene = Node()
    val children: List<Node>
        get() = scene.children
    val planeRenderer = PlaneRenderer()
    val instructions = Instructions()
    var onArFrame: ((ArFrame) -> Any?)? = null
    var onArSessionFailed: ((Exception) -> Any?)? = null

    fun addChild(node: Node) = scene.addChild(node)

    /** Applies [applyConfig] to the AR session's config; no session is ever created here. */
    fun configureSession(applyConfig: (ArSession, Config) -> Unit) = Unit

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post { onArSessionFailed?.invoke(UnsupportedOperationException("AR is not available here")) }
    }
}
