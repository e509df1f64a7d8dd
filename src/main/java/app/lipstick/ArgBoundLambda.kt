/*
 * Implements one Function1 that runs one of four bodies chosen by caseId, combining the two values
 * given at construction with the call's argument. The bodies show a lip texture on a LipstickView,
 * push address suggestions into an address form's UI state, pass a product to an add-to-basket
 * callback, or set text and content-description semantics on a Compose receiver.
 */
package app.lipstick

import android.graphics.Bitmap
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import app.products.model.ProductViewModel
import com.renlelio.android.ar.lipstick.model.LipTexture
import com.renlelio.android.my_john_lewis.address.AddressFormViewModel2
import androidx.compose.ui.semantics.contentDescription

/**
 * Shared Function1 for several lambdas that capture two values; [caseId] selects
 * the body and [firstArg]/[secondArg] carry the captured values.
 */
class ArgBoundLambda(val caseId: Int, val firstArg: Any?, val secondArg: Any?) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val lipTexture = firstArg as LipTexture
                val lipstickSwatchBitmap = secondArg as Bitmap
                val view = p1 as LipstickView
                view.showLipTexture(lipTexture, lipstickSwatchBitmap)
            }
            1 -> {
                val viewModel = firstArg as AddressFormViewModel2
                val addressFinderHeader = secondArg as String
                @Suppress("UNCHECKED_CAST")
                val addressSuggestions = p1 as List<Nothing>
                // The as? cast yields null when the current state is not ShowAddressForm, so in
                // that case the suggestions are dropped instead of throwing. The copy keeps every
                // other field of the state unchanged.
                val currentState = viewModel.uiStateFlow.value as? AddressFormViewModel2.AddressFormUiState.ShowAddressForm
                currentState?.let { state ->
                    viewModel.uiState.value = state.copy(
                        addressFinderHeader = addressFinderHeader,
                        suggestedAddresses = addressSuggestions
                    )
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onAddToBasket = firstArg as Function1<ProductViewModel, Unit>
                val productUiModel = secondArg as ProductViewModel
                val view = p1 as View
                onAddToBasket.invoke(productUiModel)
            }
            else -> {
                val description = firstArg as String?
                val contentDescription = secondArg as String
                val receiver = p1 as SemanticsPropertyReceiver
                // A null description leaves the Text semantics unset while the content description
                // is still applied. A non-null one is wrapped as a single-item list of
                // AnnotatedString.
                description?.let { text ->
                    receiver.set(
                        SemanticsProperties.Text,
                        listOf(
                            AnnotatedString(text)
                        )
                    )
                }
                receiver.contentDescription = contentDescription
            }
        }
    }
}
