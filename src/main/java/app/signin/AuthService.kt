/*
 * Holds the sign-in dependencies as public properties and implements SignInFlow.
 * SignInFlowHelper.signIn casts its SignInFlow argument to AuthService and uses these to save
 * token expiry, authenticate, store credentials, and sync Salesforce.
 */
package app.signin

import app.account2.AccountState
import app.core.tracking.AccountTracker2
import app.membercard.MemberCardStore
import com.renlelio.android.networking.retrofit.AuthRetrofitService
import auth.AuthRequestClient
import com.renlelio.android.account.network.AccountNetworkService
import com.renlelio.android.core.analytics.AccountTracker
import salesforcesync.SalesforceShopperIdSender

/**
 * These properties must stay public and keep their names, because signIn reads them directly after
 * the cast.
 */
class AuthService(
    val accountManager: AccountState,
    val membershipRepository: MemberCardStore,
    val authenticationRepository: AuthRetrofitService,
    val accountTracker: AccountTracker,
    val personalDetailsRetrofitService: AccountNetworkService,
    val credentialsManager: AuthRequestClient,
    val salesforceSender: SalesforceShopperIdSender,
    val salesforceHelper: AccountTracker2
) : SignInFlow
