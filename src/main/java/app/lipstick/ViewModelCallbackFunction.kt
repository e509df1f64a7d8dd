/*
 * Bundles five one-argument callbacks. Each branch casts target and the invoke value to the types
 * it expects, so the creator must pair kind with a matching target and callers must pass a
 * matching value. The branches cover lip texture processing, tab and option selection, button
 * progress, and showing an API error.
 */
package app.lipstick

import app.runnables.SwitchTaskQ
import com.renlelio.android.ar.lipstick.LipstickFragment
import com.renlelio.android.ar.lipstick.model.LipTexture
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.golden_ticket.presentation.MinoMexViewModel
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaStateContent
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaViewModel
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailBottomSheetDialogFragment
import com.renlelio.android.ui.views.joyfully_bold.JLButton
import com.renlelio.android.ui.views.joyfully_bold.ProgressButton
import navigation.FragmentHosts

/** Shared one-argument callback; [kind] selects which action runs on [target]. */
internal class ViewModelCallbackFunction(
    private val target: Any?,
    private val kind: Int
) :
    Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val presenterFragment = target as LipstickFragment
                // The cast is unchecked, so a list holding other element types is not caught here.
                val lipTextures = value as List<LipTexture>
                presenterFragment.presenter.textureProcessor.process(lipTextures)
                Unit
            }
            1 -> {
                (target as ValriNoSubscriptionViewModel).onTabSelected(value as Int)
                Unit
            }
            2 -> {
                val viewModel = target as MinoMexViewModel
                // The JLButton is used as a ProgressButton.
                val button: ProgressButton = value as JLButton
                // The progress state is copied from the view model's current isLoading value at
                // the time of the call.
                button.setProgress(viewModel.isLoading.value)
                Unit
            }
            // Returns the result of onOptionSelected instead of Unit.
            3 -> TeldaRiaStateContent.Callbacks.onOptionSelected(target as TeldaRiaViewModel, value as Int)
            else -> {
                val fragment = target as ProductSectionDetailBottomSheetDialogFragment
                val error = value as ApiException
                // If no navigator is found, the safe call skips showError and the error is not
                // shown.
                FragmentHosts.findNavigator(fragment)?.showError(SwitchTaskQ(fragment, 4), error)
                Unit
            }
        }
    }
}
