/*
 * Holds an AuthRequestClient, exposed read-only as credentialsManager.
 */
package com.renlelio.android.sign_in.auth0

import auth.AuthRequestClient

class CredentialsHolder(val credentialsManager: AuthRequestClient)
