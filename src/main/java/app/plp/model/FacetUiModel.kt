package app.plp.model

data class FacetUiModel(
	override val title: String,
	val detailsAmount: String,
	var isExpanded: Boolean,
	private val dimensionName: String,
	private val subtitle: String
) : RefinementItem() {
	override val type: String = "REFINEMENT_CATEGORY_ITEM"
	override val adapterItemId: String = "REFINEMENT_CATEGORY_ITEM"
	/**
	 * A body field, which equals and copy() ignore; expand() sets isExpanded, the state the row
	 * shows.
	 */
	@set:JvmName("setExpandedField")
	var expanded: Boolean = false

	override fun getDimensionName(): String {
		return dimensionName
	}

	override fun getSubtitle(): String {
		return subtitle
	}

	override fun expand() {
		isExpanded = true
	}
}
