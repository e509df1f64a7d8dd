/*
 * Handles a tap on an additional message by opening the additional-message product section for the
 * current tracking product and selected display code, with the tapped message's index passed
 * through.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.pdp.domain.model.component_data.additional_messages.AdditionalMessage
import com.renlelio.android.pdp.presentation.model.action.ActionRowItem
import com.renlelio.android.productSectionDetail.domain.model.ProductSection

internal class PdpScreenAdditionalMessageClick(private val receiver: PDPFragment) : Function1<AdditionalMessage, Unit> {
	override fun invoke(it: AdditionalMessage) = with(receiver) {
		with(viewModel) {
			// No sku id is set here, so the row item keeps its default for it; only the index is
			// taken from the tapped message.
			val actionRowItem = ActionRowItem(
				ProductSection.ADDITIONAL_MESSAGE,
				trackingProductId,
				selectionState.selectedDisplayCode(),
				index = it.index
			)
			openProductSection(
				actionRowItem.productSection,
				actionRowItem.productId,
				actionRowItem.productCode,
				actionRowItem.skuId,
				actionRowItem.index
			)
		}
	}
}
