package com.renlelio.android.account.membership

/** Implemented by the fragment component; [account.callbacks.MembershipHiltBase] injects through it. */
interface MembershipFragmentInjector {
    fun injectMembershipFragment(instance: MembershipFragment)
}
