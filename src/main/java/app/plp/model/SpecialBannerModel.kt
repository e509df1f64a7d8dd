/*
 * Full-screen list item that carries SpecialBannerSettings and compares and hashes by those
 * settings.
 */
package app.plp.model

import app.ui.stub.ViewTypes
import com.renlelio.android.core.appconfig.data.model.SpecialBannerSettings

internal class SpecialBannerModel(val specialBannerSettings: SpecialBannerSettings) : ViewTypes(isFullScreenSize = true) {
    override val type = "SPECIAL_BANNER"
    /**
     * Same value as type, so every banner shares one adapter item id whatever its settings.
     */
    override val adapterItemId = type
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialBannerModel) return false

        if (specialBannerSettings != other.specialBannerSettings) return false
        // The class is final and both values are constants, so these checks always pass and
        // equality rests on the settings alone.
        if (type != other.type) return false
        if (adapterItemId != other.adapterItemId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = specialBannerSettings.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + adapterItemId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpecialBannerModel(specialBannerSettings=$specialBannerSettings, type=$type, adapterItemId=$adapterItemId)"
    }

}
