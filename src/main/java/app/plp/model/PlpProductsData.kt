/*
 * Rows and load outcome, without products, suggestion data or totals.
 */
package app.plp.model

import app.ui.stub.ViewTypes

data class PlpProductsData(
    val rowTypes: List<ViewTypes>,
    val actionData: ActionData,
)
