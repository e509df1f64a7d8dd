package account.service

import com.renlelio.android.account.network.AccountNetworkService

/**
 * Wraps an account Retrofit service instance.
 */
public class RetrofitServiceWrapper(
    public val retrofitService: AccountNetworkService,
)
