/*
 * Product list load result: products, optional did-you-mean data, total count, rows, outcome and
 * initial campaign ids.
 */
package app.plp.model

import app.ui.stub.ViewTypes
import com.renlelio.android.product_common.models.DidYouMeanData
import com.renlelio.android.product_common.models.NewProduct

data class PlpInitialData(
    val products: List<NewProduct>,
    val didYouMeanData: DidYouMeanData?,
    val totalProducts: Int,
    val rowTypes: List<ViewTypes>,
    val actionData: ActionData,
    val initialCitrusCampaigns: List<String>
)
