package app.text

import android.view.View
import app.ui.stub.ViewTypes
import com.renlelio.android.ui.views.utils.JBButtonStyle

/**
 * A full-width button row in the address lists.
 */
class ButtonItem(
    val labelRes: Int,
    val style: JBButtonStyle,
    val clickListener: View.OnClickListener
) : ViewTypes(true) {
    override val type: String = "ADDRESS_BUTTON_DELEGATE"
    override val adapterItemId: String = "$type$labelRes"
}
