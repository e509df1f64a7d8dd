/*
 * Checks the stored basket against the server and reports whether items changed. doRequest loads
 * the basket, builds the id query and an id-keyed item map, sends the check-basket request and
 * passes the reply with that map to handleResponse. Items whose price changed or whose quantity
 * exceeds stock are updated in memory and saved through basketInteractor. The result is
 * PRODUCTS_UPDATED only for a stock shortfall, otherwise URL, together with the sku ids the server
 * returned. An empty basket gives EMPTY_LIST instead of an error.
 */
package com.renlelio.android.networking.requests;

import a0.n;

import com.renlelio.android.core.db.entities.BasketItem;
import com.renlelio.android.product_common.models.ValidatedBasketItem;

import app.main.shared.basket.validation.ValidationResult;
import app.main.shared.core.basket.BasketInteractor;
import app.main.shared.core.model.AuthRedirectData;
import app.main.shared.core.model.ItemsHolder;
import app.main.shared.core.network.api.ApiService;
import app.main.shared.core.url.UrlSource;
import app.main.shared.util.parsing.IntParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import w.b.r_2;

public class ValidateBasketRequest {

    public final ApiService api;
    public final BasketInteractor basketInteractor;
    public final UrlSource urlProvider;

    public ValidateBasketRequest(BasketInteractor basketInteractor, UrlSource urlProvider,
                                 ApiService api) {
        this.urlProvider = urlProvider;
        this.basketInteractor = basketInteractor;
        this.api = api;
    }

    /**
     * Uses the same query format as ATGCheckoutRequest, id=a&id=b in basket order, and fills
     * itemsMap along the way. urlProvider turns the query into the full URL.
     */
    private String assembleURL(List<BasketItem> basketItems, HashMap<Long, BasketItem> itemsMap) {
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
        return urlProvider.getValidateBasketUrl(queryParamBuilder);
    }

    /**
     * An empty basket throws EmptyListException, which doRequest turns into an EMPTY_LIST result.
     */
    private List<BasketItem> getCurrentBasketItems() throws EmptyListException {
        ItemsHolder bh = basketInteractor.getBasket().c();
        List<BasketItem> basketItems = bh.items;
        if (basketItems.size() == 0) {
            throw new EmptyListException();
        }
        return basketItems;
    }

    /**
     * Lists every sku id the server returned, whether or not that item changed.
     */
    private List<String> getValidItemsSkus(List<ValidatedBasketItem> skusResList) {
        List<String> validItemsSkusList = new ArrayList<>();
        for (ValidatedBasketItem validatedBasketItem : skusResList) {
            validItemsSkusList.add(validatedBasketItem.getSkuId());
        }
        return validItemsSkusList;
    }

    /**
     * For each returned sku, a current price that differs from the stored one replaces it; a parse
     * result of -1 counts as no price. A quantity above the stock level sets availability to that
     * level. Only the stock case counts as an error: stored price 10.0 and current price 12.0 with
     * enough stock is saved but returns false. A changed item is saved through updateItem before
     * the next sku is handled.
     */
    private boolean isBasketInvalid(List<ValidatedBasketItem> skusResList, HashMap<Long, BasketItem> itemsMap) {
        boolean haveErrors = false;

        for (ValidatedBasketItem validatedBasketItem : skusResList) {
            BasketItem basketItem = itemsMap.get(Long.valueOf(validatedBasketItem.getSkuId()));
            double oldPrice = basketItem.getPrice();

            double basketNewPrice = IntParser.orDefault(IntParser.parseDouble(validatedBasketItem.getPrice().getNow()), -1.0);
            boolean priceChanged = false;
            if (basketNewPrice != -1 && basketNewPrice != oldPrice) {
                basketItem.setPrice(basketNewPrice);
                priceChanged = true;
            }

            boolean availabilityChanged = false;
            if (basketItem.getQuantity() > validatedBasketItem.getAvailability().getStockLevel()) {
                basketItem.setAvailable(validatedBasketItem.getAvailability().getStockLevel());
                haveErrors = true;
                availabilityChanged = true;
            }

            if (priceChanged || availabilityChanged) {
                basketInteractor.updateItem(basketItem).d();
            }
        }
        return haveErrors;
    }

    /**
     * Blank input or a missing skus array gives an empty list rather than an error.
     */
    private List<ValidatedBasketItem> parseBasketItemsList(String response) throws JSONException {
        List<ValidatedBasketItem> validatedBasketItems = new ArrayList<>();
        if (response != null && response.trim().length() > 0) {
            JSONObject jo = new JSONObject(response.trim());
            JSONArray skusJA = jo.optJSONArray("skus");
            int skusJALength = skusJA == null ? 0 : skusJA.length();
            for (int i = 0; i < skusJALength; ++i) {
                JSONObject skuJO = skusJA.getJSONObject(i);
                ValidatedBasketItem item = new ValidatedBasketItem();
                item.parse(skuJO);
                validatedBasketItems.add(item);
            }
        }
        return validatedBasketItems;
    }

    /* pair the prepared result with the check-basket response */
    private r_2<ValidationResult> requestAndPostStep(Result result) {
        return r_2.w(
                r_2.l(result),
                api.checkBasket(result.getCheckBasketUrlString()),
                this::handleResponse);
    }

    /**
     * Only EmptyListException becomes a value, an EMPTY_LIST status with no skus. Any other
     * throwable is handed to r_2.g unchanged.
     */
    public r_2<ValidationResult> doRequest() {
        return r_2.k(this::getCurrentBasketItems)
                .n(basketItems -> {
                    HashMap<Long, BasketItem> itemsMap = new HashMap<>();
                    String checkBasketUrlString = assembleURL(basketItems, itemsMap);
                    return new Result(itemsMap, checkBasketUrlString);
                })
                .i(this::requestAndPostStep)
                .p(throwable -> {
                    if (throwable instanceof ValidateBasketRequest.EmptyListException) {
                        AuthRedirectData arData = new AuthRedirectData(AuthRedirectData.Status.EMPTY_LIST);
                        return r_2.l(new ValidationResult(arData, Collections.emptyList()));
                    } else {
                        return r_2.g(throwable);
                    }
                });
    }

    /**
     * The body is read once as a string. A null body counts as empty, which gives no skus, no
     * errors and a URL status.
     */
    public ValidationResult handleResponse(Result result, n response) throws Exception {
        ResponseBody responseBody = (ResponseBody) response.b;
        String responseStr = responseBody == null ? "" : responseBody.string();
        List<ValidatedBasketItem> skusResList = parseBasketItemsList(responseStr);
        boolean haveErrorsInBasketItem = isBasketInvalid(skusResList, result.getItemsMap());
        List<String> validItemsSkusList = getValidItemsSkus(skusResList);
        AuthRedirectData arData = new AuthRedirectData(haveErrorsInBasketItem
                ? AuthRedirectData.Status.PRODUCTS_UPDATED
                : AuthRedirectData.Status.URL);
        return new ValidationResult(arData, validItemsSkusList);
    }


    /**
     * Holds the item map and check URL built together in doRequest, so handleResponse can look
     * items up by the ids the server returns.
     */
    public class Result {

        public String checkBasketUrlString;
        public HashMap<Long, BasketItem> itemsMap;

        public Result(HashMap<Long, BasketItem> itemsMap, String checkBasketUrlString) {
            this.itemsMap = itemsMap;
            this.checkBasketUrlString = checkBasketUrlString;

        }

        public String getCheckBasketUrlString() {
            return checkBasketUrlString;
        }

        public HashMap<Long, BasketItem> getItemsMap() {
            return itemsMap;
        }
    }

    /**
     * The constructor is private, so only ValidateBasketRequest creates this exception, in
     * getCurrentBasketItems.
     */
    public static class EmptyListException extends RuntimeException {
        private EmptyListException() {
        }
    }
}
