/*
 * Backend stand-in (StubServer): wish lists (v1/wishlists, their items and sharing) and save-for-later
 * (v1/wishlists/save-for-later). Each keeps the items that were put in it since the start. Also the web
 * site's content pages the app shows in its web view (help and contact, our services), at their path and
 * through the content renderer.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Store.number;
import static stubserver.Store.text;

final class ListRoutes {

    private final StubServer server;
    private final Store store;

    ListRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "v1/wishlists/save-for-later", this::savedForLater);
        server.route("POST", "v1/wishlists/save-for-later", request -> {
            JsonObject product = store.product(text(request.json(), "skuId"));
            if (product == null) throw new IllegalArgumentException("no such sku: " + text(request.json(), "skuId"));
            if (!store.savedForLater.contains(text(product, "skuId"))) store.savedForLater.add(text(product, "skuId"));
            return savedForLater(request);
        });
        server.route("DELETE", "v1/wishlists/save-for-later/{skuId}", request -> {
            store.savedForLater.remove(request.param(0));
            return savedForLater(request);
        });
        server.route("GET", "v1/wishlists", this::summaries);
        server.route("POST", "v1/wishlists", request -> {
            String name = text(request.json(), "name");
            if (name.isBlank()) throw new IllegalArgumentException("a wish list needs a name");
            JsonObject list = new JsonObject();
            list.addProperty("id", store.newId("wl-"));
            list.addProperty("name", name);
            list.addProperty("shared", false);
            list.add("items", new JsonArray());
            store.wishLists.put(text(list, "id"), list);
            JsonObject created = list(request, list);
            created.addProperty("message", "created");
            return StubServer.Reply.ok(created);
        });
        server.route("GET", "v1/wishlists/{id}", request -> StubServer.Reply.ok(list(request, wishList(request.param(0)))));
        server.route("POST", "v1/wishlists/{id}", request -> {
            JsonObject list = wishList(request.param(0));
            JsonObject body = request.json();
            String name = text(body, body.has("newName") ? "newName" : "name");
            if (!name.isBlank()) list.addProperty("name", name);
            return StubServer.Reply.ok(list(request, list));
        });
        server.route("DELETE", "v1/wishlists/{id}", request -> {
            store.wishLists.remove(wishList(request.param(0)).get("id").getAsString());
            return summaries(request);
        });
        server.route("POST", "v1/wishlists/{id}/items", request -> {
            JsonObject list = wishList(request.param(0));
            JsonObject body = request.json();
            JsonArray items = body.has("items") ? body.getAsJsonArray("items") : new JsonArray();
            if (body.has("skuId")) items.add(body);
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                put(list, text(item, "skuId"), item.has("quantity") ? item.get("quantity").getAsInt() : 1);
            }
            return StubServer.Reply.ok(list(request, list));
        });
        server.route("PUT", "v1/wishlists/{id}/items/{skuId}", request -> {
            JsonObject list = wishList(request.param(0));
            JsonObject body = request.json();
            put(list, request.param(1), body.has("quantity") ? body.get("quantity").getAsInt() : 1);
            return StubServer.Reply.ok(list(request, list));
        });
        server.route("DELETE", "v1/wishlists/{id}/items/{skuId}", request -> {
            JsonObject list = wishList(request.param(0));
            JsonArray kept = new JsonArray();
            for (JsonElement item : list.getAsJsonArray("items")) {
                if (!text(item.getAsJsonObject(), "skuId").equals(request.param(1))) kept.add(item);
            }
            list.add("items", kept);
            return StubServer.Reply.ok(list(request, list));
        });
        for (String method : new String[] {"POST", "PUT"}) {
            server.route(method, "v1/wishlists/{id}/share", request -> {
                JsonObject list = wishList(request.param(0));
                list.addProperty("shared", true);
                JsonObject body = request.json();
                if (body.has("giftCardEnabled")) list.add("giftCardEnabled", body.get("giftCardEnabled"));
                return StubServer.Reply.ok(list(request, list));
            });
        }
        server.route("DELETE", "v1/wishlists/{id}/share", request -> {
            JsonObject list = wishList(request.param(0));
            list.addProperty("shared", false);
            return StubServer.Reply.ok(list(request, list));
        });
        registerPages();
    }

    private void registerPages() {
        for (String path : store.pages.keySet()) {
            server.route("GET", "(?:content-renderer/viewpage/+)?" + java.util.regex.Pattern.quote(path), request -> {
                JsonObject page = store.pages.getAsJsonObject(path);
                return StubServer.Reply.ok("<html><head><title>" + text(page, "title") + "</title></head><body><h1>"
                        + text(page, "title") + "</h1><p>" + text(page, "text") + "</p></body></html>");
            });
        }
    }

    private JsonObject wishList(String id) {
        JsonObject list = store.wishLists.get(id);
        if (list == null) throw new IllegalArgumentException("no such wish list: " + id);
        return list;
    }

    private void put(JsonObject list, String skuId, int quantity) {
        JsonObject product = store.product(skuId);
        if (product == null) throw new IllegalArgumentException("no such sku: " + skuId);
        for (JsonElement element : list.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (text(item, "skuId").equals(text(product, "skuId"))) {
                item.addProperty("quantity", quantity);
                return;
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("skuId", text(product, "skuId"));
        item.addProperty("quantity", quantity);
        list.getAsJsonArray("items").add(item);
    }

    private StubServer.Reply summaries(StubServer.Request request) {
        JsonArray lists = new JsonArray();
        for (JsonObject list : store.wishLists.values()) lists.add(list(request, list));
        JsonObject response = new JsonObject();
        response.add("wishlists", lists);
        return StubServer.Reply.ok(response);
    }

    /** A wish list as the app reads it: its products with their details, count, picture and share token. */
    private JsonObject list(StubServer.Request request, JsonObject list) {
        JsonArray products = new JsonArray();
        for (JsonElement element : list.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = store.product(text(item, "skuId"));
            JsonObject entry = new JsonObject();
            entry.addProperty("productId", text(product, "productId"));
            entry.addProperty("skuId", text(product, "skuId"));
            entry.addProperty("productCode", text(product, "productId"));
            entry.addProperty("title", text(product, "title"));
            entry.addProperty("image", CatalogueRoutes.imageUrl(request, text(product, "productId")));
            entry.addProperty("price", "£" + text(product, "price"));
            entry.addProperty("stockAvailability", (long) number(product, "stock"));
            entry.addProperty("isInStoreOnly", false);
            entry.addProperty("productType", "standard");
            entry.addProperty("quantityWanted", item.get("quantity").getAsInt());
            entry.addProperty("quantityPurchased", 0);
            entry.addProperty("emailMeWhenAvailable", number(product, "stock") == 0);
            entry.addProperty("itemState", number(product, "stock") == 0 ? "OUT_OF_STOCK" : "AVAILABLE");
            entry.add("includedServices", new JsonArray());
            products.add(entry);
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", text(list, "id"));
        result.addProperty("name", text(list, "name"));
        result.addProperty("shared", list.get("shared").getAsBoolean());
        result.addProperty("productCount", products.size());
        result.addProperty("image", products.isEmpty() ? null : text(products.get(0).getAsJsonObject(), "image"));
        result.add("products", products);
        JsonObject token = new JsonObject();
        token.addProperty("token", list.get("shared").getAsBoolean() ? "share-" + text(list, "id") : "");
        token.addProperty("url", list.get("shared").getAsBoolean() ? "http://" + request.header("Host") + "/wishlists/shared/" + text(list, "id") : "");
        token.addProperty("giftCardEnabled", list.has("giftCardEnabled") && list.get("giftCardEnabled").getAsBoolean());
        result.add("shareToken", token);
        return result;
    }

    private StubServer.Reply savedForLater(StubServer.Request request) {
        JsonArray products = new JsonArray();
        for (String skuId : store.savedForLater) {
            JsonObject product = store.product(skuId);
            boolean available = number(product, "stock") > 0;
            JsonObject entry = new JsonObject();
            entry.addProperty("productId", text(product, "productId"));
            entry.addProperty("skuId", skuId);
            entry.addProperty("variantId", skuId);
            entry.addProperty("productCode", text(product, "productId"));
            entry.addProperty("title", text(product, "title"));
            entry.addProperty("image", CatalogueRoutes.imageUrl(request, text(product, "productId")));
            entry.addProperty("price", number(product, "price"));
            JsonObject priceData = new JsonObject();
            priceData.addProperty("now", text(product, "price"));
            priceData.addProperty("was", text(product, "wasPrice"));
            priceData.addProperty("then1", "");
            priceData.addProperty("then2", "");
            priceData.addProperty("uom", "");
            priceData.addProperty("currency", "GBP");
            entry.add("priceData", priceData);
            entry.addProperty("availabilityStatus", available ? "AVAILABLE" : "OUT_OF_STOCK");
            entry.addProperty("availabilityMessage", available ? "In stock" : "Out of stock");
            entry.addProperty("stockAvailability", (int) number(product, "stock"));
            entry.addProperty("displaySpecialOffer", "");
            entry.addProperty("productDetailsPageUrl", "/products/" + text(product, "productId"));
            entry.addProperty("itemState", available ? "AVAILABLE" : "OUT_OF_STOCK");
            entry.addProperty("quantityWanted", 1);
            entry.addProperty("isFBL", false);
            entry.addProperty("isInStoreOnly", false);
            entry.addProperty("availableToOrder", available);
            entry.add("includedServices", new JsonArray());
            entry.add("childItems", new JsonArray());
            products.add(entry);
        }
        JsonObject response = new JsonObject();
        response.add("products", products);
        response.addProperty("full", false);
        response.addProperty("merged", false);
        response.add("removedSKUs", new JsonArray());
        return StubServer.Reply.ok(response);
    }
}
