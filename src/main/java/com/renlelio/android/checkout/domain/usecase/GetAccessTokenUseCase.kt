/*
 * Suspends until the sign-in token arrives; the cast throws on any value that is not a String.
 */
package com.renlelio.android.checkout.domain.usecase

import auth.signin.SignInManager
import kotlinx.coroutines.rx3.await

class GetAccessTokenUseCase(
    private val tokenManager: SignInManager,
) {
    suspend operator fun invoke(): String {
        return tokenManager.getToken().map { it as String }.await()
    }
}
