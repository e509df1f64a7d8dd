/*
 * Shows the view-in-room tip as a plain layout whose content container gets the shared background
 * colour and takes clicks and focus.
 */
package com.renlelio.android.ui.views.ar

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.ui.R
import com.renlelio.android.ui.databinding.ViewArViewInRoomTipBinding
import app.ui.compose2.getColorInt

class ArViewInRoomTipView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding by viewBinding(ViewArViewInRoomTipBinding::class.java, true)

    init {
        with(binding) {
            // A clickable container consumes touches, so taps on the tip do not reach views
            // underneath it.
            container.isClickable = true
            container.isFocusable = true
            container.setBackgroundColor(context.getColorInt(R.color.srgb_1))
        }
    }
}
