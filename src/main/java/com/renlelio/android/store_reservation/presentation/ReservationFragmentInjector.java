/*
 * Declares the member-injection entry point for ReservationFragment.
 */
package com.renlelio.android.store_reservation.presentation;

public interface ReservationFragmentInjector {

    void injectReservationFragment(ReservationFragment cyteTixFragment);
}
