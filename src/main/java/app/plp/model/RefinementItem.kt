/*
 * Sealed base for refinement rows, built with ViewTypes(false) unlike banners.
 */
package app.plp.model

import app.ui.stub.ViewTypes

sealed class RefinementItem : ViewTypes(false) {
	abstract fun expand()
	abstract fun getDimensionName(): String
	abstract fun getSubtitle(): String
	abstract val title: String
}
