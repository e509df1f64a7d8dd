package usecases

import app.preferences.AppPreferences
import com.renlelio.android.plp_new.domain.model.PlpLayoutMode

/** Stores the product list's layout, read back by [GetPlpViewModeIsSingleUseCase]. */
class SwitchPlpViewModeUseCase(private val appPreferences: AppPreferences) {

    operator fun invoke(mode: PlpLayoutMode) {
        appPreferences.sharedPreferences.edit().putString("plp_view_mode_selected", mode.value).apply()
    }
}
