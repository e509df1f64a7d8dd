/*
 * Wraps four JLButton float fields as named FloatProperty objects, so animators can read and write
 * them through a property object. Each one comes from the property helper, which forwards get and
 * set to the lambdas it is given.
 */
package animation

import android.util.FloatProperty
import com.renlelio.android.ui.views.JLButton

/**
 * The JLButton values its press animation drives: the scale pivot and the text offset.
 */
object PressAnimationProperties {
    /**
     * JvmField exposes each property to Java callers as a plain static field, with no getter in
     * between.
     */
    @JvmField
    val CUSTOM_PIVOT_X = property("customPivotX", { it.customPivotX }, { button, value -> button.customPivotX = value })

    @JvmField
    val CUSTOM_PIVOT_Y = property("customPivotY", { it.customPivotY }, { button, value -> button.customPivotY = value })

    @JvmField
    val TEXT_POSITION_X = property("textPositionX", { it.textPositionX }, { button, value -> button.textPositionX = value })

    @JvmField
    val TEXT_POSITION_Y = property("textPositionY", { it.textPositionY }, { button, value -> button.textPositionY = value })

    private fun property(name: String, get: (JLButton) -> Float, set: (JLButton, Float) -> Unit) =
        object : FloatProperty<JLButton>(name) {
            override fun get(button: JLButton): Float = get(button)

            override fun setValue(button: JLButton, value: Float) = set(button, value)
        }
}
