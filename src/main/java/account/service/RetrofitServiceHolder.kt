package account.service

import com.renlelio.android.account.network.AccountNetworkService

/**
 * Holds the account Retrofit service.
 */
public class RetrofitServiceHolder(
    public val retrofitService: AccountNetworkService,
)
