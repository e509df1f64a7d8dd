package com.renlelio.android.ui.views.toolbar

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton

/**
 * Built from XML, and the two-argument constructor always passes 0 as the default style attribute.
 */
class JLToolbarImageButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs, 0) {

    public override fun getAccessibilityClassName(): CharSequence {
        // Report an empty class name to accessibility services.
        return ""
    }
}
