/*
 * Dagger factory that builds a RetrofitService from eleven injected dependencies. Each dependency
 * arrives as a javax.inject.Provider kept in a final field. get() pulls one instance from every
 * provider and passes them, in constructor order, to newInstance, which calls the RetrofitService
 * constructor. create() wires the providers, and newInstance() builds the service directly from
 * ready instances without any provider.
 */
package com.renlelio.android.networking.retrofit;

import com.google.gson.Gson;
import com.renlelio.android.model.Environment;

import app.base.feature.core.urls.UrlSource;
import app.base.feature.core.membership.MembershipState;
import app.base.feature.core.basket.BasketInteractor;
import app.base.feature.core.network.UrlManager;
import app.base.feature.core.network.api.ApiService;
import app.base.feature.core.AccountManager;
import app.base.feature.backinstock.api.BackInStockApiService;
import app.base.feature.checkout.tracking.CheckoutTracker;
import app.base.feature.reservation.api.ReservationApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory so a component can ask it for a RetrofitService through
 * get(); the factory holds no RetrofitService itself and caches nothing.
 */
public final class RetrofitService_Factory implements Factory<RetrofitService> {
    /**
     * Fields are declared alphabetically, but the constructor, create and newInstance all take
     * them in RetrofitService constructor order, api first and backInStock last, so those three
     * signatures must change together when a dependency is added.
     */
    public final Provider<AccountManager> accountManagerProvider;
    public final Provider<ApiService> apiProvider;
    public final Provider<BackInStockApiService> backInStockApiServiceProvider;
    public final Provider<BasketInteractor> basketInteractorProvider;
    public final Provider<CheckoutTracker> checkoutTrackerProvider;
    public final Provider<Environment> environmentProvider;
    public final Provider<Gson> gsonProvider;
    /**
     * Supplies the MembershipState passed as the third RetrofitService argument.
     */
    public final Provider<MembershipState> helperProvider;
    public final Provider<ReservationApiService> reservationApiServiceProvider;
    public final Provider<UrlManager> urlManagerProvider;
    public final Provider<UrlSource> urlProvider;

    /**
     * Only stores each provider without calling it, so no dependency is created until get() runs.
     */
    public RetrofitService_Factory(Provider<ApiService> apiProvider, Provider<BasketInteractor> basketInteractorProvider, Provider<MembershipState> helperProvider, Provider<AccountManager> accountManagerProvider, Provider<Gson> gsonProvider, Provider<Environment> environmentProvider, Provider<UrlSource> urlProvider, Provider<UrlManager> urlManagerProvider, Provider<CheckoutTracker> checkoutTrackerProvider, Provider<ReservationApiService> reservationApiServiceProvider, Provider<BackInStockApiService> backInStockApiServiceProvider) {
        this.apiProvider = apiProvider;
        this.basketInteractorProvider = basketInteractorProvider;
        this.helperProvider = helperProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.gsonProvider = gsonProvider;
        this.environmentProvider = environmentProvider;
        this.urlProvider = urlProvider;
        this.urlManagerProvider = urlManagerProvider;
        this.checkoutTrackerProvider = checkoutTrackerProvider;
        this.reservationApiServiceProvider = reservationApiServiceProvider;
        this.backInStockApiServiceProvider = backInStockApiServiceProvider;
    }

    /**
     * Only forwards to the constructor with the same argument order.
     */
    public static RetrofitService_Factory create(Provider<ApiService> apiProvider, Provider<BasketInteractor> basketInteractorProvider, Provider<MembershipState> helperProvider, Provider<AccountManager> accountManagerProvider, Provider<Gson> gsonProvider, Provider<Environment> environmentProvider, Provider<UrlSource> urlProvider, Provider<UrlManager> urlManagerProvider, Provider<CheckoutTracker> checkoutTrackerProvider, Provider<ReservationApiService> reservationApiServiceProvider, Provider<BackInStockApiService> backInStockApiServiceProvider) {
        return new RetrofitService_Factory(apiProvider, basketInteractorProvider, helperProvider, accountManagerProvider, gsonProvider, environmentProvider, urlProvider, urlManagerProvider, checkoutTrackerProvider, reservationApiServiceProvider, backInStockApiServiceProvider);
    }

    /**
     * Builds a RetrofitService straight from resolved instances; get() also goes through here, so
     * both paths share one constructor call.
     */
    public static RetrofitService newInstance(ApiService apiService, BasketInteractor basketInteractor, MembershipState membershipState, AccountManager accountManager, Gson gson, Environment environment, UrlSource urlSource, UrlManager urlManager, CheckoutTracker checkoutTracker, ReservationApiService reservationApiService, BackInStockApiService backInStockApiService) {
        return new RetrofitService(apiService, basketInteractor, membershipState, accountManager, gson, environment, urlSource, urlManager, checkoutTracker, reservationApiService, backInStockApiService);
    }

    @Override
    public RetrofitService get() {
        // Calls get() on every provider each time, left to right, so unless a provider is scoped,
        // each call yields a new RetrofitService with newly provided dependencies.
        return newInstance(this.apiProvider.get(), this.basketInteractorProvider.get(), this.helperProvider.get(), this.accountManagerProvider.get(), this.gsonProvider.get(), this.environmentProvider.get(), this.urlProvider.get(), this.urlManagerProvider.get(), this.checkoutTrackerProvider.get(), this.reservationApiServiceProvider.get(), this.backInStockApiServiceProvider.get());
    }
}
