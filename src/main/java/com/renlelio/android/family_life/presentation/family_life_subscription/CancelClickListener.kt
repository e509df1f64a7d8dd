package com.renlelio.android.family_life.presentation.family_life_subscription

import android.content.DialogInterface

internal val ValriNoSubscriptionFragment.cancelClickListener: DialogInterface.OnClickListener
    get() = DialogInterface.OnClickListener { _, _ ->
        setInterceptBackPress(false)
        // Interception is switched off first, so this back press is not intercepted again and the
        // screen can close.
        onBackPressed()
    }

// Once the form has unsaved changes, leaving the screen asks first (onCloseRequested).
internal fun ValriNoSubscriptionFragment.showCancelWarning(enabled: Boolean) = setInterceptBackPress(enabled)
