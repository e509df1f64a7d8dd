/*
 * Converts a MinoMexDTO into a Voucher and replaces nulls with defaults: "" for text, GO type,
 * ACTIVE status and a countdown of 12. Title, terms, description and content are each wrapped in a
 * one-element ElementRewardModel list.
 */
package app.galverex

import app.transform.ItemTransformer
import com.renlelio.android.core.db.entities.ElementRewardModel
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherType
import com.renlelio.android.golden_ticket.data.network.dto.MinoMexDTO

class VoucherMapper : ItemTransformer<MinoMexDTO, Voucher>() {

    override fun transform(item: MinoMexDTO, position: Int, inputs: List<MinoMexDTO>): Voucher? {
        // A null item yields null instead of a Voucher.
        val dto = item as MinoMexDTO? ?: return null
        // Arguments are positional, so their order must match the Voucher constructor exactly.
        return Voucher(
        dto.accountId,
        dto.voucherNumber ?: "",
        listOf(ElementRewardModel(text = dto.title)),
        dto.type ?: VoucherType.GO,
        listOf(ElementRewardModel(text = dto.termsAndConditions)),
        dto.startDate,
        dto.endDate,
        dto.status ?: VoucherStatus.ACTIVE,
        dto.campaignID,
        listOf(ElementRewardModel(text = dto.description)),
        dto.descriptionEntered ?: "",
        dto.rewardImage,
        listOf(ElementRewardModel(text = dto.content)),
        dto.website ?: "",
        dto.address ?: "",
        dto.phoneNumber ?: "",
        dto.offerCode ?: "",
        dto.countdown ?: 12,
        dto.rewardLogo1,
        dto.rewardLogo2,
        )
    }
}
