/*
 * Packs several different callbacks into one function object: the index picks a branch, and each
 * branch casts the two captured values and the call argument to the types that branch expects. A
 * mismatched cast throws ClassCastException at call time, so the values passed to the constructor
 * must match the index chosen.
 */
package com.renlelio.android.checkout.presentation

import android.view.View
import androidx.compose.ui.focus.FocusState
import com.auth0.android.result.Credentials
import com.renlelio.android.dataprivacy.presentation.model.DataPrivacy
import com.renlelio.android.my_john_lewis.address.domain.AddressFieldName
import com.renlelio.android.product_common.models.ProductUiModel
import com.renlelio.android.ui.model.ClickableTextModel

// Shared one-argument callback; index selects which action runs with the captured values.
class CheckoutLambda(val index: Int, first: Any?, second: Any?) : (Any?) -> Unit {

    val first: Any?
    val second: Any?

    init {
        this.first = first
        this.second = second
    }

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val vm = first as CheckoutSignInViewModel
                val creds = second as Credentials
                val throwable = p1 as Throwable
                val runnable = Runnable { vm.onAuthorizationSuccess(creds) }
                val state = CheckoutSignInViewModel.SignInState.Error(throwable, runnable)
                vm.mutableState.value = state
            }
            1 -> {
                val onPrivacyUpdate = first as (DataPrivacy) -> Unit
                val privacyData = second as DataPrivacy
                val isOptedIn = p1 as Boolean
                // Copies type and isEditable from the captured DataPrivacy and replaces only the
                // opt-in flag with the argument.
                onPrivacyUpdate.invoke(DataPrivacy(privacyData.type, isOptedIn, privacyData.isEditable))
            }
            2 -> {
                val onFocused = first as (AddressFieldName) -> Unit
                val addressFieldName = second as AddressFieldName
                val focusState = p1 as FocusState
                // Only gaining focus reports the field; losing focus does nothing.
                if (focusState.hasFocus) {
                    onFocused.invoke(addressFieldName)
                }
            }
            3 -> {
                val onClickItem = first as (ProductUiModel) -> Unit
                val product = second as ProductUiModel
                val view = p1 as View
                onClickItem.invoke(product)
            }
            else -> {
                val links = first as List<ClickableTextModel>
                val anns = second as androidx.compose.ui.text.a_2
                val offset = p1 as Int
                links.forEach { link ->
                    if (link.tag != null && link.annotation != null) {
                        anns.c(offset, offset, link.tag).firstOrNull()?.let {
                            link.onClick?.invoke(it)
                        }
                    }
                }
            }
        }
    }
}
