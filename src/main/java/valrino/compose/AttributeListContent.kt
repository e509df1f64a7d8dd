/*
 * Returns a composable lambda that, when run, renders ChildAttributeList with the given attribute
 * list, removal callback and view model. Nothing is composed until the lambda is invoked.
 */
package valrino.compose

import androidx.compose.runtime.Composable
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel

@Suppress("UNUSED_PARAMETER")
public fun <AttributeData> AttributeListContent(
    attributeList: List<AttributeData>,
    onRemoveChildToList: (Int) -> Unit,
    viewModel: ValriNoSubscriptionViewModel,
    changedFlag: Int): @Composable () -> Unit = {

    ChildAttributeList(
        attributeList = attributeList,
        onRemoveChildToList = onRemoveChildToList,
        viewModel = viewModel
    )
}
