/*
 * Returns one composable lambda that chooses between two screens by kind. Its inputs arrive as
 * untyped values and are cast back to their real types only when the lambda runs.
 */
package valrino.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.order.network.response.vat.VATReceiptDTO
import com.renlelio.android.order.presentation.component.VATReceiptDetail

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
public fun ContentLambda(
    first: Any?,
    second: Any?,
    callback: Function1<*, Unit>,
    changedFlag: Int,
    kind: Int): @Composable () -> Unit = {
                        when (kind) {
                    
                            // For kind 0, first must be the subscription view model, second a
                            // no-argument callback, and callback a handler taking an Int. A wrong
                            // type fails with ClassCastException during composition.
                            0 -> {
                                val viewModel: ValriNoSubscriptionViewModel = first as ValriNoSubscriptionViewModel
                                val onAddChildToList: () -> Unit = second as () -> Unit
                                val onRemoveChildToList: (Int) -> Unit = callback as (Int) -> Unit
                                ValriNoSubscriptionContent(viewModel = viewModel, onAddChildToList = onAddChildToList, onRemoveChildToList = onRemoveChildToList)
                            }
                            else -> {
                                // Every other kind shows the VAT receipt detail. Here first must
                                // be a Modifier, while second may be null because it is cast to a
                                // nullable type.
                                val modifier: Modifier = first as Modifier
                                val orderResponse: VATReceiptDTO? = second as VATReceiptDTO?
                                val onPhoneNoClicked: (String) -> Unit = callback as (String) -> Unit
                                VATReceiptDetail(modifier = modifier, orderResponse = orderResponse, onPhoneNoClicked = onPhoneNoClicked)
                            }
                    
                }
}
