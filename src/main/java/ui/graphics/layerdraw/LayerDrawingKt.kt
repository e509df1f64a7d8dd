/*
 * Draws a layer into the scope's canvas. A canvas that is not hardware accelerated first gets a
 * save, an optional offscreen layer, a translation and a matrix. The layer may then be clipped to
 * its outline and is registered in the parent layer's LayerDependencies. Finally drawCanvas is
 * passed to impl.L, and the setup steps are undone in reverse order.
 */
package ui.graphics.layerdraw

import androidx.collection.T_2
import androidx.compose.ui.graphics.A_2
import androidx.compose.ui.graphics.D_2
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.k0_2
import androidx.compose.ui.graphics.layer.a_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.x_2

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws [layer] into the canvas of [drawScope], clipping to its outline when needed and
 * registering it as a dependency of the scope's current layer.
 */
internal fun drawLayer(drawScope: DrawScope, layer: a_2) {
    val drawCanvas = drawScope.drawContext.canvas
    val parentLayer = drawScope.drawContext.graphicsLayer

    // Nothing is drawn or registered while layer.q is true.
    if (layer.q) {
        return
    }

    val impl = layer.a
    // Any failure while recording is ignored
    if (!impl.o()) {
        try {
            layer.d()
        } catch (e: Throwable) {
        }
    }
    layer.a()

    // hasShadow holds when impl.H() is above zero, and drawCanvas.u() is then matched by
    // drawCanvas.j() after drawing.
    val hasShadow = impl.H() > 0f
    if (hasShadow) {
        drawCanvas.u()
    }

    val nativeCanvas = r_2.a(drawCanvas)
    // Only a canvas that is not hardware accelerated gets the save, the translation and the
    // impl.G() matrix here.
    val useLayer = !nativeCanvas.isHardwareAccelerated
    if (useLayer) {
        nativeCanvas.save()
        val position = layer.r
        val size = layer.s

        // position and size each pack two 32-bit ints into one Long, high half first, so position
        // (10 shl 32) or 20 with size (100 shl 32) or 50 gives left 10, top 20, right 110 and
        // bottom 70.
        val left = (position shr 32).toInt().toFloat()
        val top = (position and 0xffffffffL).toInt().toFloat()
        val right = left + (size shr 32).toInt()
        val bottom = top + (size and 0xffffffffL).toInt()
        val alpha = impl.a()
        val renderAlpha = alpha < 1.0f
        val blendMode = impl.K()

        // An offscreen layer is used when alpha is below 1, when blendMode fails D_2.a against 3,
        // or when impl.r() equals 1, so an alpha of 0.5 alone is enough.
        val requiresLayer = renderAlpha || !D_2.a(blendMode, 3) || intsAreEqual(impl.r(), 1)
        if (requiresLayer) {
            // The paint is created once and cached in layer.n for later draws.
            val paint = layer.n ?: x_2.a().also {
                layer.n = it
            }
            paint.b(alpha)
            paint.e(blendMode)
            paint.q(null)
            nativeCanvas.saveLayer(left, top, right, bottom, paint.a)
        } else {
            nativeCanvas.save()
        }
        nativeCanvas.translate(left, top)
        nativeCanvas.concat(impl.G())
    }

    // Clipping applies whenever layer.m is set, and also when impl.c() is true on a canvas that is
    // not hardware accelerated.
    val clipToBounds = layer.m || (useLayer && impl.c())
    if (clipToBounds) {
        drawCanvas.i()
        when (val outline = layer.c()) {
            is k0_2.b_2 -> {
                drawCanvas.d(1, outline.a())
            }
            is k0_2.c_2 -> {
                // The path cached in layer.l is reused after o(), or else created once with
                // A_2.a() and stored.
                val path = layer.l?.apply { o() }
                    ?: A_2.a().also { layer.l = it }
                Path.f(path, outline.a)
                drawCanvas.n(path, 1)
            }
            is k0_2.a_2 -> {
                drawCanvas.n(outline.a, 1)
            }
        }
    }

    // Registration runs only when the scope has a parent layer, and it throws
    // IllegalArgumentException unless parent.p.isTracking is true, before impl.L is called.
    parentLayer?.let { parent ->
        val parentDeps = parent.p
        if (parentDeps.isTracking) {
            val previousLayer = parentDeps.dependencies
            // firstLayer holds a lone dependency, and a second layer builds a set from T_2.a with
            // both layers, stores it in dependencies and clears firstLayer.
            if (previousLayer != null) {
                previousLayer.d(layer)
            } else {
                if (parentDeps.firstLayer != null) {
                    val previousFirst = T_2.a<a_2>().apply {
                        val first = parentDeps.firstLayer!!
                        d(first)
                        d(layer)
                    }
                    parentDeps.dependencies = previousFirst
                    parentDeps.firstLayer = null
                } else {
                    parentDeps.firstLayer = layer
                }
            }
            // layer.o is incremented unless j() finds the layer in dependents, or, when there is
            // no dependents set, unless it equals lastLayer, which is then cleared.
            val previousLast = parentDeps.dependents
            if (previousLast != null) {
                if (!previousLast.j(layer)) {
                    layer.o++
                }
            } else if (parentDeps.lastLayer != layer) {
                layer.o++
            } else {
                parentDeps.lastLayer = null
            }
        } else {
            throw IllegalArgumentException("Only add dependencies during a tracking")
        }
    }

    impl.L(drawCanvas)

    // The clip, shadow and save steps are undone in reverse order of setup.
    if (clipToBounds) {
        drawCanvas.q()
    }

    if (hasShadow) {
        drawCanvas.j()
    }

    if (useLayer) {
        nativeCanvas.restore()
    }
}
