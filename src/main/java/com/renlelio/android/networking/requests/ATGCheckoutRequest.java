/*
 * Drives the checkout hand-off. loadDataFromNetwork first removes the items queued in forDelete
 * from the local basket, loads the basket if none was given, and answers EMPTY_LIST for an empty
 * one. Otherwise combineUrl validates item stock with the server, gets an access token, posts the
 * basket as JSON for an order id, requests a checkout session and builds a checkout URL from its
 * values. itemsMap, filled by prepareQueryParam, is the shared lookup that the later stock and
 * error checks use to mark items. The two nested exceptions carry the NETWORK_ERROR and
 * PRODUCTS_UPDATED outcomes, which mapError turns into AuthRedirectData results.
 */
package com.renlelio.android.networking.requests;

import a0.n;

import com.renlelio.android.core.db.entities.BasketItem;
import com.renlelio.android.core.db.entities.NewBasketService;
import com.renlelio.android.model.ATGBasketItemError;
import com.renlelio.android.product_common.models.ValidatedBasketItem;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import app.main.shared.checkout.tracking.CheckoutTracker;
import app.main.shared.core.basket.BasketInteractor;
import app.main.shared.core.model.AuthRedirectData;
import app.main.shared.core.model.DeleteItem;
import app.main.shared.core.model.ItemsHolder;
import app.main.shared.core.network.UrlManager;
import app.main.shared.core.network.api.ApiService;
import app.main.shared.core.url.UrlSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import w.b.a0.j.c;
import w.b.r_2;
import w.b.w_2;

@Instrumented
public class ATGCheckoutRequest {

    /**
     * Error status for a basket line whose sku the server rejected. handlerATGBasketItemError
     * compares it case-insensitively and sets that item's availability to 0.
     */
    public static final String ERROR_STATUS_NO_SKU = "404500011003";

    /**
     * Content type of the basket body posted in getOrderId.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public final CheckoutTracker checkoutTracker;

    public final BasketInteractor basketInteractor;
    public final ApiService api;
    public final UrlSource urlProvider;

    /**
     * Basket items keyed by id, rebuilt on each combineUrl run. Both stock checks expect every sku
     * id the server returns to be a key here.
     */
    public HashMap<Long, BasketItem> itemsMap;
    /**
     * Items to drop from the local basket before checkout; null or empty means nothing is removed.
     */
    public final List<DeleteItem> forDelete;
    /**
     * Null until ensureBasketItems loads the stored basket; a list passed to the constructor is
     * used as given.
     */
    public List<BasketItem> basketItems;
    public final UrlManager urlManager;

    public ATGCheckoutRequest(List<DeleteItem> forDelete, List<BasketItem> basketItems, BasketInteractor basketInteractor, UrlSource urlProvider,
                              ApiService api, UrlManager urlManager, CheckoutTracker checkoutTracker) {
        this.forDelete = forDelete;
        this.basketItems = basketItems;
        this.basketInteractor = basketInteractor;
        this.urlProvider = urlProvider;
        this.api = api;
        this.urlManager = urlManager;
        this.checkoutTracker = checkoutTracker;
    }

    /**
     * Builds the {"items": [...]} body for the basket post. A line with quantity above 1 is split
     * into two entries: one of quantity 1 carrying the services, each repeated by its own
     * quantity, and one of quantity minus 1 with no children. For example, quantity 3 with one
     * service of quantity 2 gives an entry of 1 with two child copies plus an entry of 2 with
     * none. Lines of quantity 1 or less keep their quantity and list each service once.
     */
    private String assembleBasketJO(List<BasketItem> basketItems) throws JSONException {
        JSONObject joBasket = new JSONObject();
        JSONObject joProduct;
        JSONArray jaCurrentChildItems;

        JSONArray jaItems = new JSONArray();

        for (BasketItem basketItem : basketItems) {
            long productQuantity = basketItem.getQuantity();
            List<NewBasketService> services = basketItem.getServices();
            try {
                if (productQuantity > 1) {
                    jaCurrentChildItems = new JSONArray();
                    for (NewBasketService service : services) {
                        long serviceQuantity = service.getQuantity();
                        for (long k = 1; k <= serviceQuantity; k++) {
                            jaCurrentChildItems.put(this.assembleJSONObj(service));
                        }
                    }
                    joProduct = this.assembleProductJson(basketItem.getId(), 1, jaCurrentChildItems);
                    jaItems.put(joProduct);

                    jaCurrentChildItems = new JSONArray();
                    joProduct = this.assembleProductJson(basketItem.getId(), productQuantity - 1, jaCurrentChildItems);
                    jaItems.put(joProduct);
                } else {
                    jaCurrentChildItems = new JSONArray();
                    for (NewBasketService service : services) {
                        jaCurrentChildItems.put(this.assembleJSONObj(service));
                    }
                    joProduct = this.assembleProductJson(basketItem.getId(), productQuantity, jaCurrentChildItems);
                    jaItems.put(joProduct);
                }
            } catch (JSONException e) {
                // an item that cannot be serialised is skipped
            }
        }
        joBasket.put("items", jaItems);
        return JSONObjectInstrumentation.toString(joBasket);
    }

    private JSONObject assembleJSONObj(NewBasketService service) throws JSONException {
        JSONObject itemObj = new JSONObject();

        itemObj.put("skuId", service.getSku());
        itemObj.put("productId", service.getAssociatedProductId());
        if (!h.k.a.d.d.o.g.o0(service.getBundleServiceProductId())) {
            itemObj.put("bundleComponentProductId", service.getBundleServiceProductId());
        }

        return itemObj;
    }

    /**
     * The skuId field receives the basket item's id as passed by assembleBasketJO; isTermsAccepted
     * is always true.
     */
    private JSONObject assembleProductJson(long skuId, long qty, JSONArray childItems) throws JSONException {
        JSONObject productObj = new JSONObject();
        productObj.put("skuId", skuId);
        productObj.put("quantity", qty);
        productObj.put("isTermsAccepted", true);
        productObj.put("childItems", childItems);

        return productObj;
    }

    /**
     * Both the token and the order id must be non-empty, otherwise NetworkErrorRuntimeException is
     * thrown, so an empty order id from postBasket ends the flow here. The session request carries
     * a Bearer header, and readCheckoutSession returns its body as a string.
     */
    private r_2<String> checkoutSessionId(final String accessToken, final String orderId) throws JSONException, IOException {
        if (accessToken.length() <= 0 || orderId.length() <= 0) {
            throw new NetworkErrorRuntimeException();
        }

        String checkoutSessionUrl = urlProvider.apiConfig.getCheckoutApiHost() + "/v4/customer/checkoutSession?" + urlProvider.apiConfig.getKey();
        return api.getCheckoutSession(checkoutSessionUrl, "Bearer " + accessToken).n(response -> readCheckoutSession(checkoutSessionUrl, response));
    }

    /**
     * Runs its steps in the order written: build the query and item map, validate the basket, stop
     * with ProductUpdatedRuntimeException if any quantity exceeds stock, authenticate, then post
     * the basket and open the session. mapError handles whatever fails along the way.
     */
    private w_2<AuthRedirectData> combineUrl() {
        // A fresh map per run; prepareQueryParam fills it before either check reads it.
        itemsMap = new HashMap<>();
        return r_2.k(() -> prepareQueryParam(itemsMap))
                .i(this::loadValidatedBasketItems)
                .f(validatedBasketItems -> {
                    if (isBasketInvalid(validatedBasketItems, itemsMap)) {
                        throw new ProductUpdatedRuntimeException();
                    }
                })
                .i(voidOb -> getSessionRequest())
                .i(this::getOrderIdAndPrepareWebCheckoutUrl)
                .p(ATGCheckoutRequest::mapError);
    }

    /**
     * Child entries are removed by parent id, own id and child key; top-level entries are removed
     * by id alone.
     */
    private void deleteItemsFromCache() {
        if (forDelete != null && forDelete.size() > 0) {
            for (DeleteItem deleteItem : forDelete) {
                if (deleteItem.isChild) {
                    basketInteractor.removeChildItem(
                            deleteItem.parentId,
                            deleteItem.id,
                            deleteItem.childKey
                    ).n(w.b.b0.a.c).k();
                } else {
                    basketInteractor.removeItem(deleteItem.id).n(w.b.b0.a.c).k();
                }
            }
        }
    }

    /**
     * Turns the two nested exception types into ordinary results with NETWORK_ERROR or
     * PRODUCTS_UPDATED status, so callers get a value rather than an error. Any other throwable is
     * passed to c.c and thrown.
     */
    public static w_2<AuthRedirectData> mapError(Throwable throwable) throws Exception {
        if (throwable instanceof NetworkErrorRuntimeException) {
            AuthRedirectData authRedirectData = new AuthRedirectData(AuthRedirectData.Status.NETWORK_ERROR);
            return r_2.l(authRedirectData);
        } else if (throwable instanceof ATGCheckoutRequest.ProductUpdatedRuntimeException) {
            AuthRedirectData authRedirectData = new AuthRedirectData(AuthRedirectData.Status.PRODUCTS_UPDATED);
            return r_2.l(authRedirectData);
        } else {
            throw c.c(throwable);
        }
    }

    /**
     * An empty token yields an empty order id without any request, and checkoutSessionId then
     * rejects that id. Otherwise the body is assembled inside the chain and posted with the Bearer
     * token. postBasket extracts orderId and appends server-reported item errors to
     * basketItemErrorList for the caller to check.
     */
    private r_2<String> getOrderId(final String accessToken, final List<ATGBasketItemError> basketItemErrorList) throws JSONException, IOException {
        if (accessToken.length() <= 0) {
            return r_2.l("");
        }

        String orderUrl = urlProvider.apiConfig.getCheckoutApiHost() + "/v1/basket?" + urlProvider.apiConfig.getKey();
        return r_2.l("")
                .i(ignored -> {
                    String jo = assembleBasketJO(basketItems);
                    return api.postBasket(orderUrl, RequestBody.create(JSON, jo), "Bearer " + accessToken, h.e.a.a.a());
                })
                .n(response -> postBasket(orderUrl, basketItemErrorList, (n) response));
    }

    /**
     * basketItemErrorList is created here so that postBasket can fill it and the next step can
     * read it. Any NO_SKU error ends the flow as PRODUCTS_UPDATED before a checkout session is
     * requested. The session token is used for both the basket post and the session request.
     */
    private r_2<AuthRedirectData> getOrderIdAndPrepareWebCheckoutUrl(final String session) throws IOException, JSONException {
        List<ATGBasketItemError> basketItemErrorList = new ArrayList<>();
        return getOrderId(session, basketItemErrorList)
                .f(s -> {
                    if (handlerATGBasketItemError(basketItemErrorList, itemsMap))
                        throw new ProductUpdatedRuntimeException();
                })
                .i(orderId -> checkoutSessionId(session, orderId))
                .n(this::prepareWebCheckoutUrl);
    }

    /**
     * Posts an empty body to the auth endpoint. fetchAccessToken turns the reply into the access
     * token, which flows on as the session argument.
     */
    private r_2<String> getSessionRequest() throws IOException, JSONException {
        String sessionUrl = urlProvider.apiConfig.getCheckoutApiHost() + "/v4/customer/auth?" + urlProvider.apiConfig.getKey();
        RequestBody requestBody = RequestBody.create(null, new byte[0]);
        return api.postAuth(sessionUrl, requestBody).n(response -> fetchAccessToken(sessionUrl, response));
    }

    /**
     * Sets availability to 0 on every item whose error status matches ERROR_STATUS_NO_SKU and
     * reports whether any matched; other statuses are ignored. The sku id string is parsed as a
     * long key, so a non-numeric id throws NumberFormatException.
     */
    private boolean handlerATGBasketItemError(List<ATGBasketItemError> basketItemErrorList, HashMap<Long, BasketItem> itemsMap) {
        boolean haveErrors = false;
        for (ATGBasketItemError atgBasketItemError : basketItemErrorList) {
            if (atgBasketItemError.getStatus().equalsIgnoreCase(ERROR_STATUS_NO_SKU)) {
                itemsMap.get(Long.valueOf(atgBasketItemError.getSkuId())).setAvailable(0);
                haveErrors = true;
            }
        }
        return haveErrors;
    }

    /**
     * An item is flagged when its quantity exceeds the server's stock level, and its availability
     * is set to that level. For example, quantity 3 with stock 1 sets available to 1 and returns
     * true, while equal values pass. The changes stay on the in-memory items; nothing is saved
     * here.
     */
    private boolean isBasketInvalid(List<ValidatedBasketItem> skusResList, HashMap<Long, BasketItem> itemsMap) {
        boolean haveErrors = false;
        if (skusResList.size() > 0) {
            for (ValidatedBasketItem validatedBasketItem : skusResList) {
                BasketItem basketItem = itemsMap.get(Long.valueOf(validatedBasketItem.getSkuId()));
                if (basketItem.getQuantity() <= validatedBasketItem.getAvailability().getStockLevel()) {
                    continue;
                }

                basketItem.setAvailable(validatedBasketItem.getAvailability().getStockLevel());
                haveErrors = true;
            }
        }
        return haveErrors;
    }

    /**
     * urlProvider turns the query from prepareQueryParam into the validation URL, and
     * parseValidatedItems reads the reply.
     */
    private r_2<List<ValidatedBasketItem>> loadValidatedBasketItems(StringBuilder queryParams) throws IOException, JSONException {
        String url = urlProvider.getValidateBasketUrl(queryParams);
        return api.validateBasket(url).n(ATGCheckoutRequest::parseValidatedItems);
    }

    /**
     * A null array gives an empty list, and null entries are skipped.
     */
    private List<ATGBasketItemError> parseBasketErrorList(JSONArray basketErrorsObj) throws JSONException {
        List<ATGBasketItemError> result = new ArrayList<>();
        if (basketErrorsObj == null) {
            return result;
        }
        for (int i = 0; i < basketErrorsObj.length(); i++) {
            JSONObject skuErrorJO = basketErrorsObj.getJSONObject(i);
            if (skuErrorJO == null) {
                continue;
            }
            ATGBasketItemError atgBasketItemError = new ATGBasketItemError();
            atgBasketItemError.parse(skuErrorJO);
            result.add(atgBasketItemError);
        }

        return result;
    }

    /**
     * Fills itemsMap and builds id=..&id=.. in basket order, with & only between entries. For
     * example, ids 5 and 9 give id=5&id=9, and an empty basket gives an empty string. A repeated
     * id appears twice in the query but keeps only its last item in the map.
     */
    private StringBuilder prepareQueryParam(HashMap<Long, BasketItem> itemsMap) {
        final StringBuilder queryParamBuilder = new StringBuilder();

        Iterator<BasketItem> iterator = basketItems.iterator();
        while (iterator.hasNext()) {
            BasketItem item = iterator.next();
            itemsMap.put(item.getId(), item);
            queryParamBuilder.append("id=");
            queryParamBuilder.append(item.getId());
            if (iterator.hasNext()) {
                queryParamBuilder.append("&");
            }
        }
        return queryParamBuilder;
    }

    /**
     * Only a reply with both sessionId and nscValue non-empty yields a URL result; anything else,
     * including an empty reply, throws NetworkErrorRuntimeException. When the tracker's reporter
     * is enabled, the two values are also set as its JSESSIONID and LBNSCID attributes. dynUserId
     * and dynUserConfirm are copied through and may be empty.
     */
    private AuthRedirectData prepareWebCheckoutUrl(String response) throws JSONException {
        String sessionId = "";
        String nscValue = "";
        String userID = "";
        String userToken = "";

        if (response != null && response.trim().length() > 0) {
            JSONObject jo = new JSONObject(response.trim());

            sessionId = jo.optString("sessionId");
            nscValue = jo.optString("nscValue");
            userID = jo.optString("dynUserId");
            userToken = jo.optString("dynUserConfirm");

        }

        if (sessionId.length() > 0 && nscValue.length() > 0) {
            if (checkoutTracker.reporter.isEnabled()) {
                HashMap<String, String> sessionAttributes = new HashMap<>();
                sessionAttributes.put("JSESSIONID", sessionId);
                sessionAttributes.put("LBNSCID", nscValue);
                checkoutTracker.reporter.setAttributes(sessionAttributes);
            }

            String encodedCheckoutUrl = urlManager.getATGCheckoutUrl(sessionId, nscValue);

            AuthRedirectData authRedirectData = new AuthRedirectData(AuthRedirectData.Status.URL);
            authRedirectData.url = encodedCheckoutUrl;
            authRedirectData.sessionId = sessionId;
            authRedirectData.nscValue = nscValue;
            authRedirectData.dynUserId = userID;
            authRedirectData.dynUserConfirm = userToken;
            return authRedirectData;
        }

        throw new NetworkErrorRuntimeException();
    }

    /**
     * When response.b() is false, the call is reported to the tracker as a getSession error, but
     * the body is still read and returned. prepareWebCheckoutUrl then decides whether it holds the
     * session values.
     */
    public String readCheckoutSession(final String sessionUrl, n response) throws Exception {
        if (!response.b()) {
            checkoutTracker.trackRequestError(response, sessionUrl, "getSession");
        }

        ResponseBody responseBody = (ResponseBody) response.b;
        String responseStr = responseBody == null ? "" : responseBody.string();
        return responseStr;
    }

    /**
     * Returns the accessToken field only when response.b() is true and the body is non-blank. A
     * missing field gives an empty string, which checkoutSessionId later rejects. Every other case
     * throws NetworkErrorRuntimeException, after an auth error is reported to the tracker when
     * response.b() is false.
     */
    public String fetchAccessToken(final String sessionUrl, n response) throws Exception {
        if (response.b()) {
            ResponseBody rb = (ResponseBody) response.b;
            String jsonStr = rb.string();
            if (jsonStr != null && jsonStr.trim().length() > 0) {
                JSONObject jo = new JSONObject(jsonStr.trim());
                return jo.optString("accessToken");
            }
        } else {
            checkoutTracker.trackRequestError(response, sessionUrl, "auth");
        }

        throw new NetworkErrorRuntimeException();
    }

    /**
     * A null or blank body gives an empty list, so validation passes with no changes. A non-blank
     * body without a skus array throws NetworkErrorRuntimeException.
     */
    public static List<ValidatedBasketItem> parseValidatedItems(final n response) throws Exception {
        final ResponseBody responseBody = (ResponseBody) response.b;
        String responseStr = responseBody == null ? "" : responseBody.string();

        List<ValidatedBasketItem> validatedBasketItems = new ArrayList<>();

        if (responseStr != null && responseStr.trim().length() > 0) {
            JSONObject jo = new JSONObject(responseStr.trim());
            JSONArray skusJA = jo.optJSONArray("skus");
            if (skusJA == null) {
                throw new NetworkErrorRuntimeException();
            }
            int skusJALength = skusJA.length();
            for (int i = 0; i < skusJALength; ++i) {
                JSONObject skuJO = skusJA.getJSONObject(i);
                ValidatedBasketItem item = new ValidatedBasketItem();
                item.parse(skuJO);
                validatedBasketItems.add(item);
            }
        }

        return validatedBasketItems;
    }

    /**
     * Like readCheckoutSession, it reports when response.b() is false but still parses the body.
     * orderId stays empty if the body or its basket object is missing; errors, when present, are
     * appended to the caller's list.
     */
    public String postBasket(final String orderUrl, final List<ATGBasketItemError> basketItemErrorList, n response)
            throws Exception {
        if (!response.b()) {
            checkoutTracker.trackRequestError(response, orderUrl, "postBasket");
        }
        final ResponseBody responseBody = (ResponseBody) response.b;
        String responseStr = responseBody == null ? "" : responseBody.string();

        String orderId = "";
        if (responseStr != null && responseStr.trim().length() > 0) {
            JSONObject responseJO = new JSONObject(responseStr.trim());
            JSONObject basketJO = responseJO.optJSONObject("basket");
            if (basketJO != null) {
                orderId = basketJO.optString("orderId");
            }

            JSONArray basketErrorsJA = responseJO.optJSONArray("errors");

            basketItemErrorList.addAll(parseBasketErrorList(basketErrorsJA));
        }

        return orderId;
    }

    /**
     * Entry point. The first step removes the forDelete items and emits a placeholder, then
     * ensureBasketItems loads the basket when none was given. A null or empty list returns
     * EMPTY_LIST without calling combineUrl.
     */
    public r_2<AuthRedirectData> loadDataFromNetwork() {
        return r_2.k(() -> {
            deleteItemsFromCache();
            return new Object();
        })
                .f(this::ensureBasketItems)
                .i(response -> {
                    if (basketItems == null || basketItems.size() == 0) {
                        return r_2.l(new AuthRedirectData(AuthRedirectData.Status.EMPTY_LIST));
                    }

                    return combineUrl();
                });
    }

    /**
     * Loads only when basketItems is null; an empty list passed in is kept and leads to
     * EMPTY_LIST.
     */
    public void ensureBasketItems(Object ignored) throws Exception {
        if (basketItems == null) {
            ItemsHolder bh = basketInteractor.getBasket().c();
            basketItems = bh.items;
        }
    }

    /**
     * Ends the checkout flow as NETWORK_ERROR through mapError.
     */
    public static class NetworkErrorRuntimeException extends RuntimeException {
    }

    /**
     * Ends the checkout flow as PRODUCTS_UPDATED through mapError.
     */
    public static class ProductUpdatedRuntimeException extends RuntimeException {
    }
}
