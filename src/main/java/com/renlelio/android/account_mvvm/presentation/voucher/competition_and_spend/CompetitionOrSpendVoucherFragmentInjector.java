/*
 * Declares the single method that injects dependencies into a CompetitionOrSpendVoucherFragment.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend;

public interface CompetitionOrSpendVoucherFragmentInjector {
    void injectCompetitionOrSpendVoucherFragment(CompetitionOrSpendVoucherFragment fragment);
}
