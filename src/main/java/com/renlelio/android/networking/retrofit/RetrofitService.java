/*
 * Builds account, store, order, voucher, reservation and back-in-stock requests on top of
 * ApiService and the reservation and back-in-stock API services. Results come back as RxJava
 * Singles or a Completable. Most calls send the environment key stripped by getEnvKey, and map the
 * raw reply through a ResponseMapper wrapping a new response object whose parseSuccess produces
 * the result. The address, customer and MyJL calls add doOnSuccess steps that copy names into
 * AccountManager or CRM details into MembershipState after parsing. Basket validation and checkout
 * are handed to ValidateBasketRequest and ATGCheckoutRequest.
 */
package com.renlelio.android.networking.retrofit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.renlelio.android.core.db.entities.BasketItem;
import com.renlelio.android.core.network.body.Auth0User;
import com.renlelio.android.core.network.body.Customer;
import com.renlelio.android.core.network.body.PromotionalPreferences;
import com.renlelio.android.core.network.body.ReservationRequestDetails;
import com.renlelio.android.core.network.body.SaveVoucherTypeBody;
import com.renlelio.android.model.CustomerAddress;
import com.renlelio.android.model.Environment;
import com.renlelio.android.networking.requests.ATGCheckoutRequest;
import com.renlelio.android.networking.requests.ValidateBasketRequest;
import com.renlelio.android.networking.responses.CustomerAddressResponse;
import com.renlelio.android.networking.responses.CustomerResponse;
import com.renlelio.android.networking.responses.MyJLResponse;
import com.renlelio.android.networking.responses.NewAuthenticateUserResponse;
import com.renlelio.android.networking.responses.OrderOnlineResponce;
import com.renlelio.android.networking.responses.OrdersResponse;
import com.renlelio.android.networking.responses.RedeemVoucherResponse;
import com.renlelio.android.networking.responses.StoreStockResponse;
import com.renlelio.android.networking.responses.UpdateCustomerResponse;
import com.renlelio.android.networking.responses.VoucherHubResponse;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import app.shop.modules.backinstock.service.BackInStockApiService;
import app.shop.modules.core.config.UrlSource;
import app.shop.modules.core.helpers.MembershipState;
import app.shop.modules.core.AccountManager;
import app.shop.modules.core.basket.BasketInteractor;
import app.shop.modules.core.models.CheckoutItem;
import app.shop.modules.core.models.CheckoutResult;
import app.shop.modules.core.network.BackInStockService;
import app.shop.modules.core.network.ReservationService;
import app.shop.modules.core.network.ResponseMapper;
import app.shop.modules.core.network.UrlManager;
import app.shop.modules.core.network.api.ApiService;
import app.shop.modules.core.network.api.BackInStockApi;
import app.shop.modules.core.network.responses.BackInStockResponse;
import app.shop.modules.core.network.responses.ReservationResponse;
import app.shop.modules.core.network.responses.SaveVoucherResponse;
import app.shop.modules.core.network.responses.StockReservationConfigurationsResponse;
import app.shop.modules.checkout.tracking.CheckoutTracker;
import app.shop.modules.stores.StoreDetailsResponse;
import app.shop.modules.reservation.service.ReservationApiService;
import app.shop.modules.basket.validation.ValidateBasketResponse;

import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromSingle;

@Instrumented
public class RetrofitService implements BackInStockService, ReservationService {

    /**
     * Media type for the address request bodies built in createCustomer and updateCustomer.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Passed unchanged as the limit argument of every getOrders call.
     */
    public static final int MAX_LIMIT = 50;    // For Orders
    public static final String ONLINE = "online";

    /**
     * Receives CRM details from storeCrmDetailsFromMyJl.
     */
    public final MembershipState helper;
    public final AccountManager accountManager;
    public final Gson gson;
    public final Environment environment;
    public final UrlSource urlProvider;
    public final UrlManager urlManager;
    public final ApiService api;
    /**
     * Created once in the constructor and reused by every validateBasket call.
     */
    public final ValidateBasketRequest validateBasketRequestRetrofit;
    public final BasketInteractor basketInteractor;
    public final CheckoutTracker checkoutTracker;
    public final ReservationApiService reservationApiService;
    public final BackInStockApiService backInStockApiService;

    public RetrofitService(
        ApiService api,
        BasketInteractor basketInteractor,
        MembershipState helper,
        AccountManager accountManager,
        Gson gson,
        Environment environment,
        UrlSource urlProvider,
        UrlManager urlManager,
        CheckoutTracker checkoutTracker,
        ReservationApiService reservationApiService,
        BackInStockApiService backInStockApiService
    ) {
        this.api                 = api;
        this.basketInteractor    = basketInteractor;
        this.helper              = helper;
        this.accountManager      = accountManager;
        this.gson                = gson;
        this.environment         = environment;
        this.urlProvider         = urlProvider;
        this.urlManager          = urlManager;
        // Built from the same basketInteractor, urlProvider and api as the rest of the service, so
        // validation hits the same endpoints and basket state.
        validateBasketRequestRetrofit = new ValidateBasketRequest(basketInteractor, urlProvider,api);
        this.checkoutTracker     = checkoutTracker;
        this.reservationApiService = reservationApiService;
        this.backInStockApiService = backInStockApiService;
    }

    /**
     * Each call wraps a new response object in a ResponseMapper, so results from separate calls
     * never share parsed state.
     */
    public Single<StoreDetailsResponse> getStoreDetails(double lat, double lng, double accuracy) {
        return this.api.getStoreDetails(lat, lng, accuracy, getEnvKey())
               .map(new ResponseMapper<>(new StoreDetailsResponse()));
    }

    /**
     * The service's gson decides how the StoreStock array is deserialized.
     */
    public Single<StoreStockResponse> getStoreStock(Set<String> stockIds, String webCodes, boolean refresh, boolean offline) {
        return this.api.getStoreStock(stockIds, webCodes, refresh, offline, getEnvKey())
               .map(new ResponseMapper<>(new StoreStockResponse(gson)));
    }

    /**
     * Only credentials.a and credentials.c are copied into the Auth0User body.
     */
    public Single<NewAuthenticateUserResponse> auth0UserRequest(h.g.a.h.a credentials) {
        return this.api.authenticateAuth0(new Auth0User(credentials.a, credentials.c), getEnvKey())
                .map(new ResponseMapper<>(new NewAuthenticateUserResponse()));
    }

    public Single<ValidateBasketResponse> validateBasket() {
        return validateBasketRequestRetrofit.doRequest();
    }

    /**
     * A new ATGCheckoutRequest is made per call, and its loadDataFromNetwork Single is returned as
     * is, without a ResponseMapper.
     */
    public Single<CheckoutResult> atgCheckoutRequestRetrofit(List<CheckoutItem> itemList, List<BasketItem> cartItems) {
        return new ATGCheckoutRequest(itemList, cartItems,
            basketInteractor, urlProvider, api, urlManager, checkoutTracker).loadDataFromNetwork();
    }

    /**
     * UpdateCustomerResponse ignores the body, so the emitted object carries nothing parsed from
     * the reply. The same holds for customerPreferencesUpdateRequest.
     */
    public Single<UpdateCustomerResponse> customerUpdateRequest(Customer customer) {
        return this.api.updateCustomer(customer, getEnvKey())
                .map(new ResponseMapper<>(new UpdateCustomerResponse()));
    }

    public Single<UpdateCustomerResponse> customerPreferencesUpdateRequest(PromotionalPreferences preferences) {
        return this.api.updateCustomerPreferences(preferences, getEnvKey())
                .map(new ResponseMapper<>(new UpdateCustomerResponse()));
    }

    /**
     * For a non-null JSONObject, the body text comes from New Relic's JSONObjectInstrumentation.
     * After the reply is parsed, saveCreatedAddressToAccount updates the account name from the
     * submitted address unless the reply carries an error message.
     */
    public Single<CustomerAddressResponse> createCustomer(CustomerAddress customer) {
        JSONObject body = customer.getJson();
        RequestBody requestBody = RequestBody.create(JSON,
                !(body instanceof  JSONObject) ? body.toString() : JSONObjectInstrumentation.toString(body));
        return this.api.createCustomerAddress(requestBody, getEnvKey())
                .map(new ResponseMapper<>(new CustomerAddressResponse()))
                .doOnSuccess(response -> saveCreatedAddressToAccount(customer, (CustomerAddressResponse)response));

    }

    /**
     * Builds the same body as createCustomer and also passes the address id from customer to the
     * api. On success the account name is refreshed by the same rule.
     */
    public Single<CustomerAddressResponse> updateCustomer(CustomerAddress customer) {
        JSONObject body = customer.getJson();
        RequestBody requestBody = RequestBody.create(JSON,
                !(body instanceof  JSONObject) ? body.toString() : JSONObjectInstrumentation.toString(body));
        return this.api.updateCustomerAddress(requestBody, customer.getCustomerAddressId(), getEnvKey())
                .map(new ResponseMapper<>(new CustomerAddressResponse()))
                .doOnSuccess(response -> saveUpdatedAddressToAccount(customer, (CustomerAddressResponse)response));

    }

    /**
     * After parsing, the current address's title and names are copied to the account; a null
     * current address leaves the account unchanged. If getCustomerSpec is null, the lambda throws
     * and the Single ends in that error.
     */
    public Single<CustomerResponse> getCustomerRequest() {
        return this.api.getCustomer(getEnvKey())
                .map(new ResponseMapper<>(new CustomerResponse()))
                .doOnSuccess(response -> {
                    CustomerAddress address = response.getCustomerSpec().getCurrentAddress();
                    if (address != null) {
                        accountManager.updateName(address.getTitle(), address.getFirstName(), address.getLastName());
                    }
                });

    }

    /**
     * storeCrmDetailsFromMyJl runs after each successful parse, before the subscriber receives the
     * response.
     */
    public Single<MyJLResponse> getCustomerMyJlRequest() {
        return this.api.getCustomerMyJl(getEnvKey())
            .map(new ResponseMapper<>(new MyJLResponse()))
            .doOnSuccess(this::storeCrmDetailsFromMyJl);
    }

    /**
     * The api call takes searchTerm before startIndex, the reverse of this method's parameter
     * order, so keep them matched when editing either side.
     */
    public Single<OrdersResponse> getOrders(String entitlements, String matchStr, String startIndex, String searchTerm, int daysToIdentifier) {
        return this.api.getOrders(getEnvKey(), entitlements, matchStr, searchTerm, startIndex, MAX_LIMIT, daysToIdentifier)
            .map(new ResponseMapper<>(new OrdersResponse()));
    }

    public Single<OrderOnlineResponce> ordersOnlineDetails(String number){
        return this.api.getOnlineOrderDetails(number, getEnvKey(), ONLINE)
               .map(new ResponseMapper<>(new OrderOnlineResponce(gson)));
    }

    /**
     * Uses the Gson passed by the caller, not the service's own gson field.
     */
    public Single<RedeemVoucherResponse> redeemVoucher(String voucherId, Gson gson) {
        return this.api.redeemVoucher(voucherId, getEnvKey())
                .map(new ResponseMapper<>(new RedeemVoucherResponse(gson)));
    }

    /**
     * Unlike redeemVoucher, this uses the gson injected into the service.
     */
    public Single<VoucherHubResponse> getVouchers() {
        return this.api.getVouchers(getEnvKey())
                .map(new ResponseMapper<>(new VoucherHubResponse(gson)));
    }

    /**
     * The reply is parsed into a SaveVoucherResponse built with null and then discarded.
     * CompletableFromSingle completes on success and passes errors on.
     */
    public Completable saveVoucherType(boolean isPaperlessVoucher) {
        Single<SaveVoucherResponse> request = this.api.saveVoucherType(new SaveVoucherTypeBody(isPaperlessVoucher), getEnvKey())
            .map(new ResponseMapper<>(new SaveVoucherResponse(null)));
        return new CompletableFromSingle<>(request);
    }

    /**
     * replaceFirst removes only the first key= occurrence, wherever it is; for example key=abc123
     * becomes abc123.
     */
    private String getEnvKey() {
        return environment.getKey().replaceFirst("key=", "");
    }

    /**
     * The name is taken from the submitted address, not from the reply. getErrorInfo().message
     * must be non-null, because isEmpty is called on it.
     */
    public void saveUpdatedAddressToAccount(CustomerAddress customer, CustomerAddressResponse response) throws Exception {
        // Don't update the name if there are any errors
        if (response.getErrorInfo().message.isEmpty()) {
            accountManager.updateName(customer.getTitle(), customer.getFirstName(), customer.getLastName());
        }
    }

    /**
     * Same rule as saveUpdatedAddressToAccount, applied after an address is created.
     */
    public void saveCreatedAddressToAccount(CustomerAddress customer, CustomerAddressResponse response) throws Exception {
        // Don't update the name if there are any errors
        if (response.getErrorInfo().message.isEmpty()) {
            accountManager.updateName(customer.getTitle(), customer.getFirstName(), customer.getLastName());

        }
    }

    /**
     * TextUtils.isEmpty treats a null message like an empty one. CRM details are saved only when
     * there is no error and the spec reports CRM available.
     */
    public void storeCrmDetailsFromMyJl(MyJLResponse response) throws Exception {
        if (TextUtils.isEmpty(response.getErrorInfo().message) && response.getMyJLSpec().isCRMAvailable()) {
            helper.saveCrmDetails(
                response.getMyJLSpec().getMembershipNumber(),
                response.getMyJLSpec().getBarcode(),
                response.getMyJLSpec().getAccountType());
        }
    }

    @Override
    public Single<ReservationResponse> createReservationRequest(ReservationRequestDetails requestDetails) {
        ReservationApiService reservationApiService = this.reservationApiService;
        return reservationApiService.api.createReservation(requestDetails, reservationApiService.getApiKey())
            .map(new ResponseMapper<>(new ReservationResponse()));
    }

    @Override
    public Single<StockReservationConfigurationsResponse> getStockReservationConfigurations() {
        ReservationApiService reservationApiService = this.reservationApiService;
        return reservationApiService.api.getConfigurations(reservationApiService.getApiKey())
            .map(new ResponseMapper<>(new StockReservationConfigurationsResponse()));
    }

    @Override
    public Single<BackInStockResponse> createBackInStockSubscription(app.shop.modules.core.models.backinstock.BackInStockRequestDetails backInStockRequestDetails) {
        // Unlike getEnvKey, String.replace removes every key= occurrence in the GCP key; for
        // example key=abc becomes abc.
        BackInStockApiService backInStockApiService = this.backInStockApiService;
        BackInStockApi backInStockApi = backInStockApiService.api;
        String gcpKey = backInStockApiService.environment.getGCPKey();
        // The GCP key is sent without its "key=" prefix
        return backInStockApi.createSubscription(backInStockRequestDetails, gcpKey.replace("key=", ""))
            .map(new ResponseMapper<>(new BackInStockResponse()));
    }
}
