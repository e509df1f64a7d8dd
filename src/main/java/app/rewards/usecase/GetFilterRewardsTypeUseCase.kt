package app.rewards.usecase

import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherCategory
import db.ItemTypeSource

/** True when at least one voucher of the rewards list belongs to the category; a null list has none. */
class GetFilterRewardsTypeUseCase {
    operator fun invoke(rewardsList: List<ItemTypeSource>?, category: VoucherCategory): Boolean =
        rewardsList.orEmpty().any { it is Voucher && it.categories.orEmpty().contains(category) }
}
