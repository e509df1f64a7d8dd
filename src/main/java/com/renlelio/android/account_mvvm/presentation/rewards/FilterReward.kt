/*
 * Reward filter choices; toFilterReward matches these names to VoucherCategory names.
 */
package com.renlelio.android.account_mvvm.presentation.rewards

enum class FilterReward {
    VIEW_ALL,
    MONEY_OFF,
    COMPETITION,
    BENEFIT,
    EVENT,
    FREE_FOR_ME,
}
