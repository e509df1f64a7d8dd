package app.ui.input

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame the basket animation lays its product image and count into.
 */
open class BaseBasketView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr)
