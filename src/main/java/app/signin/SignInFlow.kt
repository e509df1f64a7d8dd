package app.signin

import com.auth0.android.result.Credentials
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.core.Single

interface SignInFlow {
        object SignInFlowHelper {

            fun signIn(
                signInFlow: SignInFlow,
                credentials: Credentials,
                syncSalesforce: Boolean,
                isCheckout: Boolean = false,
                fetchPersonalDetails: Boolean = true,
                trackSignIn: Boolean = true,
                isCheckoutAnalytics: Boolean = false,
                analyticsAction: String = "sign in",
            ): CompletableAndThenCompletable {
                // The cast throws ClassCastException if signInFlow is not an AuthService.
                val authService = signInFlow as AuthService

                // The expiry save must complete before authentication is subscribed. Any error
                // ends the chain, and the later steps are skipped.
                return CompletableAndThenCompletable(
                    // store when the new credentials expire before authenticating
                    CompletableCreate { emitter ->
                        authService.accountManager.saveTokenExpiry(credentials.expiresAt.time)
                        emitter.onComplete()
                    },
                    authService.authenticationRepository.auth0UserRequest(
                        credentials,
                        isCheckout,
                    )
                    .flatMap { response ->
                        // replace any stored credentials with the new ones
                        authService.credentialsManager.clearCredentials()
                        // Credentials are stored only after authentication succeeds. Clearing
                        // first leaves just the new set.
                        authService.credentialsManager.saveCredentials(credentials)

                        // if we do need personal details, fetch them and then return the auth response
                        if (fetchPersonalDetails) {
                            // The personal details result is discarded and the auth response is
                            // passed on. A failure here fails the whole sign-in.
                            authService.personalDetailsRetrofitService.fetchPersonalDetails()
                                .map { response }
                        }
                        // if we don't need any extra personal details, just return the auth response
                        else {
                            Single.just(response)
                        }
                    }
                    .doOnSuccess { response ->
                        // track the sign in with the ID we got back from the API
                        if (trackSignIn) {
                            authService.accountTracker.trackSignIn(
                                response.shopperId,
                                authService.membershipRepository.isMember(),
                                isCheckoutAnalytics,
                                analyticsAction
                            )
                        }

                        // now that we're authenticated, we can clear the save for later guest Id
                        authService.accountManager.saveForLaterGuestId = ""
                    }
                    .flatMapCompletable {
                        // Sync with salesforce
                        if (syncSalesforce) {
                            // Runs only after tracking and clearing the guest ID. remembered
                            // copies the membership flag at this moment.
                            authService.salesforceSender.send()
                            authService.salesforceHelper.setRemembered(
                                authService.membershipRepository.isMember())
                        }
                        // Completes with no value, so the auth response is not passed on.
                        CompletableEmpty.INSTANCE
                    }
                )
            }
        }
    }
