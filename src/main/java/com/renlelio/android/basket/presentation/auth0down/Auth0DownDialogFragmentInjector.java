/*
 * Injection target that Auth0DownBaseDialogFragment casts its generated component to.
 */
package com.renlelio.android.basket.presentation.auth0down;

public interface Auth0DownDialogFragmentInjector {
    public void inject(Auth0DownDialogFragment fragment);
}
