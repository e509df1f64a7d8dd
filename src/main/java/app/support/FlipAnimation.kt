/*
 * Flips a front view to a back view by rotating about the vertical axis through the animated
 * view's centre. initialize must run before applyTransformation, because it sets the pivot and
 * creates the Camera. The caller must assign frontView and backView before the first frame.
 */
package app.support

import android.graphics.Camera
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class FlipAnimation : Animation() {
    lateinit var camera: Camera
    lateinit var frontView: View
    lateinit var backView: View
    var pivotX = 0f
    var pivotY = 0f
    var reverse = false

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        pivotX = width / 2.0f
        pivotY = height / 2.0f
        camera = Camera()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The PI factors cancel, so the angle is 180 times the progress. At 0.75 it is 135
        // degrees, which becomes -45 after the swap below.
        var angle = (interpolatedTime * Math.PI * 180.0 / Math.PI).toFloat()

        // Swap the views halfway through the flip
        if (interpolatedTime >= 0.5f) {
            angle -= 180f
            frontView.visibility = View.GONE
            backView.visibility = View.VISIBLE
        }

        if (reverse) {
            angle = -angle
        }

        val m = t.matrix
        camera.run {
            save()
            rotateY(angle)
            getMatrix(m)
            restore()
        }
        m.run {
            // Shifting the pivot to the origin before the rotation and back afterwards centres the
            // turn on the view rather than its corner.
            preTranslate(-pivotX, -pivotY)
            postTranslate(pivotX, pivotY)
        }
    }
}
