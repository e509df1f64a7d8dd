/*
 * Supplies the header interceptor from the token authenticator and the preferences that hold the
 * monetate id.
 */
package app.di

import auth.signin.TokenAuthenticator
import app.preferences.AppPreferences

object AuthInterceptorModule {

    @JvmStatic
    fun provideAuthInterceptor(
        retrofitFactory: RetrofitFactory,
        tokenAuthenticator: TokenAuthenticator,
        appPreferencesManager: AppPreferences
    ): AuthHeaderInterceptor {
        return AuthHeaderInterceptor(tokenAuthenticator, appPreferencesManager)
    }
}
