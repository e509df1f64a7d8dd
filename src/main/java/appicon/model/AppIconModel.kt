/*
 * Wraps an AppIconType as a full-screen list item, keyed by the constant's name, with a mutable
 * selection flag.
 */
package appicon.model

import app.ui.stub.ViewTypes
import com.renlelio.android.app_settings.presentation.icon.model.AppIconType

data class AppIconModel(
    val appIconType: AppIconType,
    var isSelected: Boolean = false,
    override val type: String = "APP_ICON_ITEM",
    override val adapterItemId: String = appIconType.name,
) : ViewTypes(isFullScreenSize = true)
