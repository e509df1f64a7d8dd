/*
 * A field-free header row whose type and adapter id are fixed.
 */
package app.order.model

import app.ui.stub.ViewTypes

class ReturnHeaderUiModel : ViewTypes(true) {
    override val type: String = "RETURN_HEADER_UI_MODEL"
    override val adapterItemId: String = "RETURN_HEADER_UI_MODEL"
}
