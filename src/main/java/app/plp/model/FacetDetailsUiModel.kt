/*
 * Detail row of a refinement; only the five constructor values enter equals and copy, while body
 * fields keep fixed values.
 */
package app.plp.model

data class FacetDetailsUiModel(
	val id: String = "",
	val label: String = "",
	val quantity: String = "",
	val isBottomElement: Boolean = false,
	val isSelected: Boolean = false
): RefinementItem() {
	override val type: String = "REFINEMENT_DETAIL_ITEM"
	override val adapterItemId: String = "REFINEMENT_DETAIL_ITEM"
	private val dimensionName: String = ""
	private val subtitle: String = ""
	override val title: String = ""
	var expanded: Boolean = false

	override fun getDimensionName(): String {
		return dimensionName
	}

	override fun getSubtitle(): String {
		return subtitle
	}

	/**
	 * Sets only the body flag; equals ignores it and copy() resets it to false.
	 */
	override fun expand() {
		expanded = true
	}

}
