/*
 * Declares the member-injection entry point for SuccessReservationFragment.
 */
package com.renlelio.android.store_reservation.presentation.success;

public interface SuccessFragmentInjector {

    void injectSuccessFragment(SuccessReservationFragment successReservationFragment);
}
