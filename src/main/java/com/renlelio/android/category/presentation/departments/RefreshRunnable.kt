/*
 * A retry action that reloads departments on the owning view model with the stored flag.
 */
package com.renlelio.android.category.presentation.departments

class RefreshRunnable(val owner: DepartmentsViewModel, val flag: Boolean) :
    Runnable {
    override fun run() {
        owner.loadDepartmentsV4(flag)
    }
}
