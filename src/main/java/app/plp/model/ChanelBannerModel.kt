/*
 * Banner row; type and adapter id share one fixed default string.
 */
package app.plp.model

import app.ui.stub.ViewTypes

data class ChanelBannerModel(
    override val type: String = "CHANEL_BANNER",
    override val adapterItemId: String = "CHANEL_BANNER"
) : ViewTypes(true)
