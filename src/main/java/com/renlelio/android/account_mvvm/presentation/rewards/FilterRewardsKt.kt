/*
 * Turns reward filters into localized labels and turns voucher categories into filters.
 */
package com.renlelio.android.account_mvvm.presentation.rewards

import android.content.Context
import com.renlelio.android.core.db.entities.VoucherCategory

/**
 * Looks up this filter's string resource through the Context; the when has no else, so a new entry
 * won't compile until it gets a label.
 */
fun FilterReward.getRewardLabel(context: Context): String {
    return when (this) {
        FilterReward.VIEW_ALL -> {
            context.getString(R.string.filter_rewards_view_all)
        }

        FilterReward.MONEY_OFF -> {
            context.getString(R.string.filter_rewards_money_off)
        }

        FilterReward.COMPETITION -> {
            context.getString(R.string.filter_rewards_competitions)
        }

        FilterReward.BENEFIT -> {
            context.getString(R.string.filter_rewards_benefit)
        }

        FilterReward.EVENT -> {
            context.getString(R.string.filter_rewards_event)
        }

        FilterReward.FREE_FOR_ME -> {
            context.getString(R.string.filter_rewards_free_for_me)
        }
    }
}

fun VoucherCategory.toFilterReward(): FilterReward {
    // Matches by exact name and throws NoSuchElementException if no FilterReward shares the
    // category's name.
    return FilterReward.entries.first { filterReward ->
        filterReward.name == this.name
    }
}
