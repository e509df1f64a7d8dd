package app.rewards

import retrofit2.http.PATCH as n_2
import retrofit2.http.Path as s_2
import com.renlelio.android.account.model.RewardModelV1

/**
 * Load and swap both return the resulting RewardModelV1. Unload takes no voucher id and returns
 * nothing.
 */
interface RewardsApi {

    @n_2("mobile-apps/api/v1/rewards/{voucherId}/load")
    suspend fun loadReward(@s_2("voucherId") voucherId: String): RewardModelV1

    @n_2("mobile-apps/api/v1/rewards/{voucherId}/swap")
    suspend fun swapReward(@s_2("voucherId") voucherId: String): RewardModelV1

    @n_2("mobile-apps/api/v1/rewards/unload")
    suspend fun unloadRewards()
}
