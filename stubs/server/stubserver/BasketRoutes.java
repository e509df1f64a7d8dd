/*
 * Backend stand-in (StubServer): the basket endpoints (v2/basket/..., v3/basket..., express checkout, the
 * checkout handover that places the order and the page the web checkout shows for it, the sign-in session).
 * A basket is kept per `basketId` request header; every answer hands the id back in the `basketId` response
 * header, as BasketIdInterceptor reads it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.Store.number;
import static stubserver.Store.text;

final class BasketRoutes {

    static final double FREE_DELIVERY_FROM = 50.0;
    private final StubServer server;
    private final Store store;

    BasketRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "v2/basket/id", request -> {
            basketOf(request);
            JsonObject body = new JsonObject();
            body.addProperty("basketId", request.responseHeaders.get("basketId"));
            return StubServer.Reply.ok(body);
        });
        server.route("POST", "v2/basket/id", request -> {
            addItems(basketOf(request), request.json());
            return StubServer.Reply.ok(basket(request));
        });
        server.route("POST", "v2/basket/items/{skuId}", request -> {
            JsonObject body = request.json();
            Map<String, Integer> basket = basketOf(request);
            if (!body.has("items")) add(basket, request.param(0), 1);
            addItems(basket, body);
            return StubServer.Reply.ok(basket(request));
        });
        server.route("PUT", "v2/basket/items", this::changeQuantity);
        server.route("DELETE", "v2/basket/items/{itemId}", request -> {
            basketOf(request).remove(skuOfItem(request.param(0)));
            return StubServer.Reply.ok(basket(request));
        });
        server.route("DELETE", "v2/basket/tradein/quotes/{quoteId}", request -> {
            basketOf(request);
            JsonObject quote = store.tradeInQuotes.get(request.responseHeaders.get("basketId"));
            if (quote == null || !text(quote, "quoteID").equals(request.param(0))) return StubServer.Reply.notFound("no such quote");
            store.tradeInQuotes.remove(request.responseHeaders.get("basketId"));
            return StubServer.Reply.ok(basket(request));
        });
        server.route("GET", "v3/basket", this::basketV3);
        server.route("GET", "v3/basket/item-count", request -> {
            int count = basketOf(request).values().stream().mapToInt(Integer::intValue).sum();
            JsonObject body = new JsonObject();
            body.addProperty("itemCount", count);
            body.addProperty("count", count);
            return StubServer.Reply.ok(body);
        });
        server.route("POST", "v3/basket/express-checkout", request -> {
            String basketId = store.newId("basket-");
            store.baskets.put(basketId, new LinkedHashMap<>());
            addItems(store.baskets.get(basketId), request.json());
            JsonObject body = new JsonObject();
            body.addProperty("basketId", basketId);
            return StubServer.Reply.ok(body);
        });
        server.route("POST", "v2/basket/handover", this::handover);
        // The page served here is only a fixed thank-you note for an order that the handover has
        // already placed, unlike a real web checkout, which takes the customer's delivery and
        // payment details before it confirms an order.
        server.route("GET", "checkout/{orderId}", request -> {
            for (JsonObject order : store.orders) {
                if (text(order, "id").equals(request.param(0))) {
                    return StubServer.Reply.ok("<html><body><h1>Thank you</h1><p>Order " + request.param(0) + " is placed: £"
                        + String.format("%.2f", order.get("total").getAsDouble()) + ".</p>"
                        + "<a href=\"https://www.store.example/order-confirmation\">Continue</a></body></html>");
                }
            }
            return StubServer.Reply.notFound("no such order: " + request.param(0));
        });
        server.route("POST", "v2/session", request -> {
            basketOf(request);
            JsonObject body = new JsonObject();
            body.addProperty("basketId", request.responseHeaders.get("basketId"));
            body.addProperty("customerId", text(store.customer, "customerId"));
            body.addProperty("email", text(request.json(), "email"));
            return StubServer.Reply.ok(body);
        });
    }

    /** The basket the `basketId` header names; a new one when it names none. The id goes back as a header. */
    Map<String, Integer> basketOf(StubServer.Request request) {
        return basketOf(store, request);
    }

    static Map<String, Integer> basketOf(Store store, StubServer.Request request) {
        String basketId = request.responseHeaders.getOrDefault("basketId", request.header("basketId"));
        if (basketId == null || basketId.isBlank() || !store.baskets.containsKey(basketId)) {
            if (basketId == null || basketId.isBlank()) basketId = store.newId("basket-");
            store.baskets.put(basketId, new LinkedHashMap<>());
        }
        request.responseHeaders.put("basketId", basketId);
        return store.baskets.get(basketId);
    }

    private void addItems(Map<String, Integer> basket, JsonObject body) {
        if (!body.has("items")) return;
        for (JsonElement element : body.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            add(basket, text(item, "skuId"), item.has("quantity") ? item.get("quantity").getAsInt() : 1);
        }
    }

    private void add(Map<String, Integer> basket, String skuId, int quantity) {
        JsonObject product = store.product(skuId);
        if (product == null) throw new IllegalArgumentException("no such sku: " + skuId);
        if (number(product, "stock") == 0) throw new IllegalArgumentException("out of stock: " + skuId);
        basket.merge(text(product, "skuId"), quantity, Integer::sum);
    }

    private static String skuOfItem(String itemId) {
        return itemId.startsWith("item-") ? itemId.substring(5) : itemId;
    }

    private StubServer.Reply changeQuantity(StubServer.Request request) {
        Map<String, Integer> basket = basketOf(request);
        for (JsonElement element : request.json().getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            String skuId = skuOfItem(text(item, "basketItemId"));
            int quantity = item.get("quantity").getAsInt();
            if (quantity <= 0) basket.remove(skuId);
            else if (basket.containsKey(skuId)) basket.put(skuId, quantity);
        }
        return StubServer.Reply.ok(basket(request));
    }

    /** The v2 basket answer: items with prices, subtotal, delivery messages. */
    JsonObject basket(StubServer.Request request) {
        Map<String, Integer> basket = basketOf(request);
        JsonArray items = new JsonArray();
        double subtotal = 0;
        for (Map.Entry<String, Integer> entry : basket.entrySet()) {
            JsonObject product = store.product(entry.getKey());
            double price = number(product, "price");
            subtotal += price * entry.getValue();
            JsonObject item = new JsonObject();
            item.addProperty("id", "item-" + entry.getKey());
            item.addProperty("name", text(product, "title"));
            item.addProperty("productId", text(product, "productId"));
            item.addProperty("skuId", entry.getKey());
            item.addProperty("productCode", text(product, "productId"));
            item.addProperty("color", text(product, "colour"));
            item.addProperty("quantity", entry.getValue());
            item.addProperty("quantityLimit", (int) Math.min(10, number(product, "stock")));
            item.addProperty("stockLevel", (int) number(product, "stock"));
            item.addProperty("price", price);
            item.addProperty("originalPrice", text(product, "wasPrice").isEmpty() ? price : number(product, "wasPrice"));
            item.addProperty("imageUrl", CatalogueRoutes.imageUrl(request, text(product, "productId")));
            item.addProperty("availabilityStatus", "AVAILABLE");
            item.add("childItems", new JsonArray());
            item.add("optionalServices", new JsonArray());
            item.add("detailedPromotionalMessages", new JsonArray());
            JsonObject brand = new JsonObject();
            brand.addProperty("name", text(product, "brand"));
            brand.addProperty("logo", "");
            item.add("brand", brand);
            items.add(item);
        }
        JsonObject content = new JsonObject();
        content.addProperty("subtotal", Math.round(subtotal * 100) / 100.0);
        content.addProperty("orderId", request.responseHeaders.get("basketId"));
        content.add("commerceItems", items);
        JsonObject delivery = new JsonObject();
        double missing = FREE_DELIVERY_FROM - subtotal;
        delivery.addProperty("belowThresholdMessage", missing > 0 ? String.format("Spend £%.2f more for free delivery", missing) : null);
        delivery.addProperty("freeDeliveryMessage", missing > 0 ? null : "You qualify for free delivery");
        delivery.addProperty("freeClickAndCollectMessage", "Free Click & Collect on orders over £30");
        JsonObject response = new JsonObject();
        response.add("deliveryQualifications", delivery);
        JsonArray quotes = new JsonArray();
        JsonObject quote = store.tradeInQuotes.get(request.responseHeaders.get("basketId"));
        if (quote != null) quotes.add(quote);
        response.add("tradeInQuotes", quotes);
        response.add("basket", content);
        response.add("errors", new JsonArray());
        return response;
    }

    /** The v3 basket: the v2 basket with the save-for-later count and the wish lists in brief. */
    private StubServer.Reply basketV3(StubServer.Request request) {
        JsonObject response = new JsonObject();
        response.add("basket", basket(request));
        JsonObject saved = new JsonObject();
        saved.addProperty("count", store.savedForLater.size());
        response.add("saveForLater", saved);
        JsonArray lists = new JsonArray();
        for (JsonObject list : store.wishLists.values()) {
            JsonObject lite = new JsonObject();
            lite.addProperty("name", text(list, "name"));
            lite.addProperty("id", text(list, "id"));
            JsonArray products = new JsonArray();
            for (JsonElement item : list.getAsJsonArray("items")) {
                JsonObject sku = new JsonObject();
                sku.addProperty("skuId", text(item.getAsJsonObject(), "skuId"));
                products.add(sku);
            }
            lite.add("products", products);
            lists.add(lite);
        }
        JsonObject wishLists = new JsonObject();
        wishLists.add("wishlists", lists);
        response.add("wishList", wishLists);
        return StubServer.Reply.ok(response);
    }

    /** Hands the basket over to the (web) checkout: the items become an order, the basket empties. */
    private StubServer.Reply handover(StubServer.Request request) {
        // Here the handover itself records the order as placed and empties the basket, with the
        // basket's subtotal as the order total, no delivery charge and today's date, whereas with
        // a real web checkout no order exists until the customer pays on the page it opens.
        JsonObject basket = basket(request);
        JsonObject content = basket.getAsJsonObject("basket");
        if (content.getAsJsonArray("commerceItems").isEmpty()) throw new IllegalArgumentException("the basket is empty");
        String orderId = store.newId("");
        JsonObject order = new JsonObject();
        order.addProperty("id", orderId);
        order.addProperty("channel", "online");
        order.addProperty("type", "Order");
        order.addProperty("status", "Order placed");
        order.addProperty("date", LocalDate.now().toString());
        order.addProperty("total", content.get("subtotal").getAsDouble());
        order.add("associatedTransactionsNumber", new JsonArray());
        JsonArray images = new JsonArray();
        content.getAsJsonArray("commerceItems").forEach(item -> images.add(text(item.getAsJsonObject(), "imageUrl")));
        order.add("imageUrl", images);
        order.add("items", content.getAsJsonArray("commerceItems"));
        store.orders.add(order);
        basketOf(request).clear();
        // The app joins the parts as https://{host}{path}?{query} (BasketUrlMapper).
        JsonObject response = new JsonObject();
        response.addProperty("host", request.header("Host"));
        response.addProperty("path", "/checkout/" + orderId);
        response.addProperty("query", "env=" + text(request.json(), "env"));
        response.addProperty("orderId", orderId);
        return StubServer.Reply.ok(response);
    }
}
