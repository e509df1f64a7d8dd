/*
 * Banner row holding a DiorBannerType; type and adapter id default to one shared fixed string.
 */
package app.plp.model

import app.ui.stub.ViewTypes
import com.renlelio.android.core.helpers.DiorBannerType

data class DiorBannerModel(
    val diorBannerType: DiorBannerType,
    override val type: String = "DIOR_BANNER",
    override val adapterItemId: String = "DIOR_BANNER"
) : ViewTypes(true)
