package com.renlelio.android.base_activity

import kotlin.jvm.internal.PropertyReference0Impl

/**
 * Bound property reference that, given a [BaseActivity] receiver, returns its [BaseActivity.navController].
 */
private class RouterNavControllerRef(
    receiver: Any?
) : PropertyReference0Impl(receiver, BaseActivity::class.java, "navController", "getNavController()Landroidx/navigation/NavController;", 0) {
    /**
     * The cast throws ClassCastException when the bound receiver is not a BaseActivity.
     */
    override fun get(): Any? {
        return (receiver as BaseActivity).navController
    }
}
