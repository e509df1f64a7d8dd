/*
 * Injection entry that SignInAuth0FragmentBase casts its component to when first attached.
 */
package com.renlelio.android.sign_in.auth0;

public interface SignInAuth0FragmentEntryPoint {
  void inject(SignInAuth0Fragment signInAuth0Fragment);
}
