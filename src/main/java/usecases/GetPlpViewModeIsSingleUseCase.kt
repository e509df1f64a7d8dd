package usecases

import app.preferences.AppPreferences
import com.renlelio.android.plp_new.domain.model.PlpLayoutMode

/**
 * Whether the product list shows one product a row, as last chosen (`plp_view_mode_selected`);
 * nothing chosen yet means the grid.
 */
class GetPlpViewModeIsSingleUseCase(private val appPreferences: AppPreferences) {

    operator fun invoke(): Boolean = appPreferences.plpViewMode == PlpLayoutMode.SINGLE_VIEW.value
}
