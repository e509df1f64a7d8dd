package com.renlelio.android.parsers;

import android.text.TextUtils;
import android.util.Log;

import com.renlelio.android.core.db.entities.Product;
import com.renlelio.android.model.TopProductsAreas;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopProductsParser {
    public static final String INDEX = "index";
    public static final String TITLE = "title";
    /**
     * Same key as TITLE: areas and products both read "title".
     */
    public static final String TITLE2 = "title";
    public static final String TAG = TopProductsParser.class.getName();
    public static final String AREAS = "areas";
    public static final String SUB_TITLE = "sub_title";
    public static final String LAYOUT_TYPE = "layoutType";
    public static final String PRODUCTS = "products";
    public static final String PRODUCT_CODE = "productCode";
    public static final String WARRANTY = "warranty";
    public static final String IMAGE = "image";
    public static final String URL = "url";
    public static final String PRICE = "price";
    public static final String RATING = "rating";
    public static final String PROMO = "promo";
    public static final String WEB_TITLE = "webTitle";
    public static final String WEB_CATEGORY_ID = "webCategoryId";
    public static final String WEB_SKU = "webSku";
    public static final String WEB_SERVICE_URL = "webServiceUrl";
    public static final String _0 = "0";
    public static final String EMPTY = "";

    /**
     * A missing "areas" array gives an empty list. Only a malformed root throws here.
     */
    public static List<TopProductsAreas> parse(String content) throws Exception {
        JSONObject rootObject = new JSONObject(content);
        final JSONArray topProductsAreasArray = rootObject.optJSONArray(AREAS);
        final List<TopProductsAreas> topProductsAreas = parseTopProductsAreasArray(topProductsAreasArray);
        return topProductsAreas;
    }

    public static Product parseTopProducts(JSONObject productObject) throws JSONException {
        // Every field except promo is required. A missing one throws JSONException, and
        // parseProductsArray then drops that product. Commas are stripped from price, so
        // "1,299.00" becomes "1299.00". An empty rating is read as "0", giving 0f.
        final Product product = new Product(productObject.getLong(PRODUCT_CODE),
                productObject.getString(WARRANTY), productObject.getString(TITLE), EMPTY,
                productObject.getString(IMAGE), productObject.getString(WEB_SERVICE_URL),
                productObject.getString(URL),
                productObject.getString(PRICE).replaceAll("(,)|(,,)|(,,,)|(,,,,)", ""),
                Float.parseFloat(TextUtils.isEmpty(productObject.getString(RATING)) ?
                        _0 : productObject.getString(RATING)),
                productObject.getString(WEB_SKU), productObject.optString(PROMO));
        return product;
    }

    public static TopProductsAreas parseTopProductsAreas(JSONObject topProductsAreasObject) throws JSONException {
        TopProductsAreas topProductsAreas = new TopProductsAreas();
        topProductsAreas.setIndex(topProductsAreasObject.getLong(INDEX));
        topProductsAreas.setWebTitle(topProductsAreasObject.getString(WEB_TITLE));
        topProductsAreas.setWebCategoryId(topProductsAreasObject.getString(WEB_CATEGORY_ID));
        topProductsAreas.setTitle(topProductsAreasObject.getString(TITLE2));
        topProductsAreas.setSub_title(topProductsAreasObject.getString(SUB_TITLE));
        topProductsAreas.setLayoutType(topProductsAreasObject.getString(LAYOUT_TYPE));

        JSONArray topProductsArray = null;
        try {
            topProductsArray = topProductsAreasObject.getJSONArray(PRODUCTS);
        } catch (JSONException exception) {
            Log.e(TAG, exception.toString());
        } finally {
            // Runs whether or not "products" was found, so an area without it still gets an empty
            // list instead of failing.
            final List<Product> listTopProducts = parseProductsArray(topProductsArray);
            topProductsAreas.setListTopProducts(listTopProducts);
        }
        return topProductsAreas;
    }

    public static List<Product> parseProductsArray(JSONArray topProductsArray) {
        final List<Product> listTopProducts = new ArrayList<Product>();
        if (topProductsArray == null) {
            return listTopProducts;
        }
        for (int i = 0; i < topProductsArray.length(); i++) {
            try {
                Product product = parseTopProducts(topProductsArray.getJSONObject(i));

                // Products whose price is empty after comma stripping are left out.
                if (product != null && !TextUtils.isEmpty(product.getProductPrice())) {
                    listTopProducts.add(product);
                }
            } catch (JSONException ex) {
                Log.e(TAG, ex.toString());
            }
        }
        return listTopProducts;
    }

    public static List<TopProductsAreas> parseTopProductsAreasArray(JSONArray topProductsAreasArray) {
        final List<TopProductsAreas> listTopProductsAreas = new ArrayList<TopProductsAreas>();
        if (topProductsAreasArray != null) {
            for (int jindex = 0; jindex < topProductsAreasArray.length(); jindex++) {
                try {
                    TopProductsAreas productAreas = parseTopProductsAreas(topProductsAreasArray.getJSONObject(jindex));
                    // Areas with an empty title are dropped. An area missing index, webTitle,
                    // webCategoryId, title, sub_title or layoutType is logged and skipped.
                    if (productAreas != null && !TextUtils.isEmpty(productAreas.getTitle())) {
                        listTopProductsAreas.add(productAreas);
                    }
                } catch (JSONException ex) {
                    Log.e(TAG, ex.toString());
                }
            }
        }
        return listTopProductsAreas;

    }
}
