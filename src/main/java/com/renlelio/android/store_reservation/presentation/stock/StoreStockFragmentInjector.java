/*
 * Declares the member-injection entry point for StoreStockReservationFragment.
 */
package com.renlelio.android.store_reservation.presentation.stock;

public interface StoreStockFragmentInjector {
    void injectStoreStockFragment(StoreStockReservationFragment storeStockReservationFragment);

}
