/*
 * Declares Retrofit suspend PATCH calls for rewards: loading or swapping one voucher, whose id is
 * placed into the path, and unloading rewards.
 */
package app.rewards

import retrofit2.http.PATCH
import retrofit2.http.Path
import com.renlelio.android.account.model.RewardModelV1

interface RewardsApi {

    @PATCH("mobile-apps/api/v1/rewards/{voucherId}/load")
    suspend fun loadReward(@Path("voucherId") voucherId: String): RewardModelV1

    @PATCH("mobile-apps/api/v1/rewards/{voucherId}/swap")
    suspend fun swapReward(@Path("voucherId") voucherId: String): RewardModelV1

    /**
     * Returns Unit, so any response body is ignored.
     */
    @PATCH("mobile-apps/api/v1/rewards/unload")
    suspend fun unloadRewards()
}
