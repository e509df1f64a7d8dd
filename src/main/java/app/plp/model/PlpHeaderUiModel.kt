/*
 * Results header row; hasItems defaults to true and text must be supplied.
 */
package app.plp.model

import app.ui.stub.ViewTypes

data class PlpHeaderUiModel(
	val hasItems: Boolean = true,
	val text: String,
    override val type: String = "HEADER_RESULTS_ITEM",
    override val adapterItemId: String = "HEADER_RESULTS_ITEM"
) : ViewTypes(true)
