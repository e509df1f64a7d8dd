/*
 * Backend stand-in (StubServer): the customer's own data (v3/customer, addresses, preferences, email, date of
 * birth, interests, payment cards), orders (from the orders placed through the basket handover), stores by
 * distance, rewards and the experiment impressions. Addresses and rewards are kept as the requests change them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.Store.number;
import static stubserver.Store.text;

final class CustomerRoutes {

    private final StubServer server;
    private final Store store;

    CustomerRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        JsonObject customer = store.customer;
        server.route("GET", "v3/customer", request -> StubServer.Reply.ok(customer));
        server.route("PUT", "v3/customer/marketingPreferences", request -> {
            JsonObject preferences = customer.getAsJsonObject("customerPreferences");
            request.json().entrySet().forEach(entry -> preferences.add(entry.getKey(), entry.getValue()));
            return StubServer.Reply.ok(customer);
        });
        server.route("PUT", "v1/membership/preferences", request -> {
            JsonObject body = request.json();
            if (body.has("voucherType")) customer.getAsJsonObject("myRenleLio").add("voucherType", body.get("voucherType"));
            return StubServer.Reply.ok(customer);
        });
        server.route("PATCH", "v3/customer/dateOfBirth", request -> {
            customer.addProperty("dateOfBirth", request.form().getOrDefault("dateOfBirth", text(request.json(), "dateOfBirth")));
            return StubServer.Reply.ok(customer);
        });
        server.route("POST", "v3/customer/validateEmail", request -> {
            String email = text(request.json(), "email");
            JsonObject body = new JsonObject();
            body.addProperty("valid", email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"));
            body.addProperty("inUse", email.equalsIgnoreCase(text(customer, "email")));
            return StubServer.Reply.ok(body);
        });
        server.route("POST", "v3/customer/editEmail", request -> {
            customer.addProperty("email", text(request.json(), "email"));
            return StubServer.Reply.ok(customer);
        });
        server.route("GET", "v3/customer/deleteTask", request -> StubServer.Reply.ok(deleteTask()));
        server.route("DELETE", "v3/customer/deleteTask", request -> {
            customer.addProperty("deleteRequested", true);
            return StubServer.Reply.ok(deleteTask());
        });
        server.route("GET", "v1/customer-interests", request -> StubServer.Reply.ok(interests()));
        for (String method : new String[] {"POST", "PUT"}) {
            server.route(method, "v1/customer-interests", request -> {
                JsonObject body = request.json();
                if (body.has("interests")) customer.add("interests", body.get("interests"));
                return StubServer.Reply.ok(interests());
            });
        }
        server.route("GET", "v3/customer/addresses", request -> StubServer.Reply.ok(addresses()));
        server.route("POST", "v3/customer/addresses", request -> {
            JsonObject address = request.json();
            String id = store.newId("addr-");
            address.addProperty("identifier", id);
            address.addProperty("domesticId", id);
            saveAddress(address);
            return StubServer.Reply.ok(customer);
        });
        for (String method : new String[] {"PUT", "PATCH"}) {
            server.route(method, "v3/customer/addresses/{id}", request -> {
                JsonObject address = address(request.param(0));
                request.json().entrySet().forEach(entry -> address.add(entry.getKey(), entry.getValue()));
                address.addProperty("identifier", request.param(0));
                saveAddress(address);
                return StubServer.Reply.ok(customer);
            });
        }
        server.route("DELETE", "v3/customer/addresses/{id}", request -> {
            addresses().remove(address(request.param(0)));
            return StubServer.Reply.ok(customer);
        });
        server.route("GET", "v1/address-lookup/suggestions", this::addressSuggestions);
        server.route("GET", "v1/address-lookup/suggestions/{id}", request -> StubServer.Reply.ok(address(request.param(0))));
        server.route("GET", "v1/customer/payment-cards", request -> StubServer.Reply.ok(customer.getAsJsonArray("paymentCards")));
        server.route("DELETE", "v1/customer/payment-cards/{id}", request -> {
            JsonArray cards = customer.getAsJsonArray("paymentCards");
            JsonArray kept = new JsonArray();
            cards.forEach(card -> {
                if (!text(card.getAsJsonObject(), "id").equals(request.param(0))) kept.add(card);
            });
            if (kept.size() == cards.size()) return StubServer.Reply.notFound("no such card: " + request.param(0));
            customer.add("paymentCards", kept);
            return StubServer.Reply.ok(kept);
        });
        server.route("GET", "v1/orders", this::orders);
        server.route("GET", "v1/orders/recent-order", this::recentOrder);
        server.route("GET", "v2/orders/{id}", request -> StubServer.Reply.ok(order(request.param(0))));
        server.route("GET", "v2/stores", this::stores);
        server.route("GET", "v[12]/rewards", request -> StubServer.Reply.ok(rewards()));
        server.route("POST", "v1/rewards/{voucher}/redeem", request -> StubServer.Reply.ok(redeem(request.param(0))));
        server.route("PUT", "v3/rewards/{voucher}/redeem", request -> StubServer.Reply.ok(redeem(request.param(0))));
        server.route("PATCH", "v1/rewards/{voucher}/load", request -> StubServer.Reply.ok(select(request.param(0), true)));
        server.route("PATCH", "v1/rewards/{voucher}/swap", request -> {
            for (JsonElement reward : store.rewards) reward.getAsJsonObject().addProperty("isSelected", false);
            return StubServer.Reply.ok(select(request.param(0), true));
        });
        server.route("PATCH", "v1/rewards/unload", request -> {
            for (JsonElement reward : store.rewards) reward.getAsJsonObject().addProperty("isSelected", false);
            return new StubServer.Reply(204, null);
        });
        server.route("POST", "v1/experimentation/managedImpression", request -> new StubServer.Reply(204, null));
    }

    private JsonArray addresses() {
        return store.customer.getAsJsonArray("addresses");
    }

    private JsonObject address(String id) {
        for (JsonElement element : addresses()) {
            if (text(element.getAsJsonObject(), "identifier").equals(id)) return element.getAsJsonObject();
        }
        throw new IllegalArgumentException("no such address: " + id);
    }

    /** Stores the address; a new default delivery address takes the flag from the others. */
    private void saveAddress(JsonObject address) {
        if (text(address, "firstName").isBlank() || text(address, "postcode").isBlank()) {
            throw new IllegalArgumentException("an address needs a name and a postcode");
        }
        boolean isDefault = address.has("isDefaultDelivery") && address.get("isDefaultDelivery").getAsBoolean();
        for (JsonElement element : addresses()) {
            if (isDefault) element.getAsJsonObject().addProperty("isDefaultDelivery", false);
        }
        for (JsonElement element : addresses()) {
            if (element == address) return;
        }
        addresses().add(address);
    }

    /** Suggestions from the kept addresses whose street, town or postcode holds the typed text. */
    private StubServer.Reply addressSuggestions(StubServer.Request request) {
        String text = request.query("query", request.query("q", request.query("postcode", ""))).toLowerCase(Locale.ROOT);
        JsonArray suggestions = new JsonArray();
        for (JsonElement element : addresses()) {
            JsonObject address = element.getAsJsonObject();
            String line = text(address, "street1") + ", " + text(address, "townOrCity") + ", " + text(address, "postcode");
            if (!line.toLowerCase(Locale.ROOT).contains(text)) continue;
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("id", text(address, "identifier"));
            suggestion.addProperty("addressLookupId", text(address, "identifier"));
            suggestion.addProperty("text", line);
            suggestion.addProperty("type", "Address");
            suggestions.add(suggestion);
        }
        return StubServer.Reply.ok(suggestions);
    }

    private JsonObject deleteTask() {
        JsonObject task = new JsonObject();
        boolean requested = store.customer.has("deleteRequested") && store.customer.get("deleteRequested").getAsBoolean();
        task.addProperty("status", requested ? "PENDING" : "NONE");
        return task;
    }

    private JsonObject interests() {
        JsonObject body = new JsonObject();
        body.add("interests", store.customer.get("interests"));
        return body;
    }

    /** The placed orders, newest first, paged by limit/offset. */
    private StubServer.Reply orders(StubServer.Request request) {
        List<JsonObject> newestFirst = new ArrayList<>(store.orders);
        java.util.Collections.reverse(newestFirst);
        int offset = request.queryInt("offset", 0);
        int limit = request.queryInt("limit", 20);
        JsonArray page = new JsonArray();
        newestFirst.stream().skip(offset).limit(limit).forEach(page::add);
        JsonObject body = new JsonObject();
        body.add("orders", page);
        body.addProperty("total", newestFirst.size());
        return StubServer.Reply.ok(body);
    }

    private StubServer.Reply recentOrder(StubServer.Request request) {
        JsonObject body = new JsonObject();
        if (!store.orders.isEmpty()) {
            JsonObject order = store.orders.get(store.orders.size() - 1);
            JsonObject recent = new JsonObject();
            recent.addProperty("id", text(order, "orderId"));
            recent.addProperty("total", number(order, "total"));
            recent.addProperty("date", text(order, "orderDate"));
            JsonArray images = new JsonArray();
            order.getAsJsonArray("items").forEach(item -> images.add(text(item.getAsJsonObject(), "imageUrl")));
            recent.add("imageURL", images);
            body.add("recentOrder", recent);
        }
        return StubServer.Reply.ok(body);
    }

    private JsonObject order(String id) {
        for (JsonObject order : store.orders) {
            if (text(order, "orderId").equals(id)) return order;
        }
        throw new IllegalArgumentException("no such order: " + id);
    }

    /** The stores within the radius (miles) of the point, nearest first, each with its distance. */
    private StubServer.Reply stores(StubServer.Request request) {
        double latitude = Double.parseDouble(request.query("latitude", "51.5"));
        double longitude = Double.parseDouble(request.query("longitude", "-0.12"));
        double radius = Double.parseDouble(request.query("radius", "1000"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : store.stores) {
            JsonObject shop = element.getAsJsonObject().deepCopy();
            double miles = miles(latitude, longitude, number(shop, "latitude"), number(shop, "longitude"));
            shop.addProperty("distance", Math.round(miles * 10) / 10.0);
            if (miles <= radius) near.add(shop);
        }
        near.sort(Comparator.comparingDouble(shop -> number(shop, "distance")));
        JsonArray result = new JsonArray();
        near.forEach(result::add);
        JsonObject body = new JsonObject();
        body.add("stores", result);
        return StubServer.Reply.ok(body);
    }

    private static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject rewards() {
        JsonObject body = new JsonObject();
        body.add("rewards", store.rewards);
        body.add("vouchers", store.rewards);
        return body;
    }

    private JsonObject reward(String id) {
        for (JsonElement element : store.rewards) {
            JsonObject reward = element.getAsJsonObject();
            if (text(reward, "voucherId").equals(id) || text(reward, "voucherNumber").equals(id)) return reward;
        }
        throw new IllegalArgumentException("no such reward: " + id);
    }

    private JsonObject redeem(String id) {
        JsonObject reward = reward(id);
        if (!"ACTIVE".equals(text(reward, "status"))) throw new IllegalArgumentException("reward is not active: " + id);
        reward.addProperty("status", "USED");
        return reward;
    }

    private JsonObject select(String id, boolean selected) {
        JsonObject reward = reward(id);
        if (!reward.get("isSelectable").getAsBoolean()) throw new IllegalArgumentException("reward can't be loaded: " + id);
        reward.addProperty("isSelected", selected);
        return reward;
    }
}
