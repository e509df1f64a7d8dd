/*
 * Switch row for a refinement dimension whose private name and subtitle take part in equals and
 * copy.
 */
package app.plp.model

data class FacetToggleUiModel(
	val id: String = "",
	override val title: String = "",
	val isChecked: Boolean = false,
	val itemDescription: String = "",
	private val dimensionName: String = "",
	private val subtitle: String = ""
) : RefinementItem() {
	override val type: String = "REFINEMENT_TOGGLE_ITEM"
	/**
	 * Toggles of one dimension share this id; empty by default.
	 */
	override val adapterItemId: String = dimensionName

	override fun getDimensionName(): String {
		return dimensionName
	}

	override fun getSubtitle(): String {
		return subtitle
	}

	override fun expand() {}
}
