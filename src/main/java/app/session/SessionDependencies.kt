package app.session

import api.ShopService
import app.account2.AccountState
import com.google.gson.Gson

/**
 * Groups the collaborators shared by session response handlers such as SetCookieLogger.
 */
class SessionDependencies(
    val api: ShopService,
    val gson: Gson,
    val accountManager: AccountState
)
