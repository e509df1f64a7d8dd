/*
 * Data and state of the backend stand-in (StubServer): the catalogue, stores, customer, rewards, postal
 * addresses, settings and health state read from stubs/data, and what the requests since the start have changed (baskets, wish lists,
 * save-for-later, orders, addresses).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {

    public final JsonObject catalogue;
    public final JsonObject settings;
    public final JsonObject health;
    public final JsonObject customer;
    public final JsonArray stores;
    public final JsonArray rewards;
    /** The addresses the postcode lookup finds. */
    public final JsonArray postalAddresses;
    /** In-store transactions (till receipts), as the receipt service keeps them. */
    public final JsonArray receipts;
    /** The web site's content pages (help, contact, services), by their path. */
    public final JsonObject pages;

    /** basketId -> (skuId -> quantity), in the order added. */
    public final Map<String, Map<String, Integer>> baskets = new LinkedHashMap<>();
    /** wish list id -> wish list (id, name, items [{skuId, quantity}]). */
    public final Map<String, JsonObject> wishLists = new LinkedHashMap<>();
    public final List<String> savedForLater = new ArrayList<>();
    /** basketId -> the trade-in quote added to that basket. */
    public final Map<String, JsonObject> tradeInQuotes = new LinkedHashMap<>();
    /** Orders placed through the checkout handover, newest last. */
    public final List<JsonObject> orders = new ArrayList<>();
    /** The back-in-stock and launch sign-ups sent (recipient, product, kind), in the order sent. */
    public final List<JsonObject> signUps = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(100);

    private Store(Path dir) throws IOException {
        catalogue = read(dir, "catalogue.json").getAsJsonObject();
        settings = read(dir, "settings.json").getAsJsonObject();
        health = read(dir, "health.json").getAsJsonObject();
        customer = read(dir, "customer.json").getAsJsonObject();
        stores = read(dir, "stores.json").getAsJsonArray();
        rewards = read(dir, "rewards.json").getAsJsonArray();
        postalAddresses = read(dir, "addresses.json").getAsJsonArray();
        receipts = read(dir, "receipts.json").getAsJsonArray();
        pages = read(dir, "pages.json").getAsJsonObject();
    }

    /** Reads the data files from the folder named by the system property `stubs.data`, else stubs/data. */
    static Store load() throws IOException {
        return new Store(Path.of(System.getProperty("stubs.data", "stubs/data")));
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8));
    }

    public String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    public JsonArray products() {
        return catalogue.getAsJsonArray("products");
    }

    public JsonArray departments() {
        return catalogue.getAsJsonArray("departments");
    }

    /**
     * The product whose productId, skuId or barcode is the given id, or null; the skuId of one of its sizes
     * gives the product in that size (that sku, size and stock).
     */
    public JsonObject product(String id) {
        for (JsonElement element : products()) {
            JsonObject product = element.getAsJsonObject();
            if (id.equals(text(product, "productId")) || id.equals(text(product, "skuId")) || id.equals(text(product, "barcode"))) {
                return product;
            }
            for (JsonElement size : sizes(product)) {
                if (!id.equals(text(size.getAsJsonObject(), "skuId"))) continue;
                JsonObject sized = product.deepCopy();
                size.getAsJsonObject().entrySet().forEach(entry -> sized.add(entry.getKey(), entry.getValue()));
                return sized;
            }
        }
        return null;
    }

    /** The sizes a product comes in (each a skuId, size and stock), none for a product of one sku. */
    public static JsonArray sizes(JsonObject product) {
        return product.has("sizes") ? product.getAsJsonArray("sizes") : new JsonArray();
    }

    public static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static double number(JsonObject object, String name) {
        String value = text(object, name);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }
}
