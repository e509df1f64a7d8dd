/*
 * Handles a feature-messages tap by opening the feature-messages product section for the selected
 * display code.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.pdp.presentation.model.action.ActionRowItem
import com.renlelio.android.productSectionDetail.domain.model.ProductSection

internal class PdpScreenFeatureMessagesClick(private val receiver: PDPFragment) : Function1<String, Unit> {
	override fun invoke(it: String) = with(receiver) {
		with(viewModel) {
			val actionRowItem = ActionRowItem(
				ProductSection.FEATURE_MESSAGES,
				it,
				selectionState.selectedDisplayCode()
			)
			// The string argument is used as the product id, and the sku id is always null for
			// this section.
			openProductSection(
				actionRowItem.productSection,
				it,
				actionRowItem.productCode,
				null,
				actionRowItem.index
			)
		}
	}
}
