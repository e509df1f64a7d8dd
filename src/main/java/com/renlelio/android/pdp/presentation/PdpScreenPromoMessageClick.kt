/*
 * Handles a tap on a promotional message. It opens the special-offers product section for the
 * current product and selected display code, using the tapped variant's sku id and index.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.pdp.domain.model.component_data.promotional_messages.PromotionalMessageVariant
import com.renlelio.android.pdp.presentation.model.action.ActionRowItem
import com.renlelio.android.productSectionDetail.domain.model.ProductSection

internal class PdpScreenPromoMessageClick(private val receiver: PDPFragment) : Function1<PromotionalMessageVariant, Unit> {
	override fun invoke(it: PromotionalMessageVariant) = with(receiver) {
		with(viewModel) {
			// The fourth and fifth arguments are given by position: the variant's sku id and then
			// its index.
			val actionRowItem = ActionRowItem(
				ProductSection.SPECIAL_OFFERS,
				trackingProductId,
				selectionState.selectedDisplayCode(),
				it.skuId,
				it.index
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
