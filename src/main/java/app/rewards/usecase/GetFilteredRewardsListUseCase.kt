package app.rewards.usecase

import app.preferences.AccountPreferences
import com.renlelio.android.account_mvvm.presentation.rewards.FilterReward
import com.renlelio.android.core.db.entities.Voucher
import db.ItemTypeSource

/**
 * The rewards list narrowed to the filter chip the customer last chose: every item for VIEW_ALL,
 * otherwise the vouchers whose categories hold the category of the same name.
 */
class GetFilteredRewardsListUseCase(private val accountPreferences: AccountPreferences) {
    operator fun invoke(rewardsList: List<ItemTypeSource>?): List<ItemTypeSource>? {
        val chip = accountPreferences.getSelectedFilterRewardsChip()
        if (rewardsList == null || chip == FilterReward.VIEW_ALL) return rewardsList
        return rewardsList.filter { item ->
            item is Voucher && item.categories.orEmpty().any { it.name == chip.name }
        }
    }
}
