/*
 * Backend stand-in (StubServer): the customer's own data (v3/customer, addresses, preferences, email, date of
 * birth, interests, payment cards, golden ticket), stores by distance, rewards and the experiment impressions.
 * Addresses and rewards are kept as the requests change them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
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
        server.route("GET", "v3/customer", request -> StubServer.Reply.ok(customerView()));
        server.route("PUT", "v3/customer/marketingPreferences", request -> {
            JsonObject preferences = customer.getAsJsonObject("customerPreferences");
            request.json().entrySet().forEach(entry -> preferences.add(entry.getKey(), entry.getValue()));
            return StubServer.Reply.ok(customerView());
        });
        server.route("PUT", "v1/membership/preferences", request -> {
            JsonObject body = request.json();
            if (body.has("voucherType")) customer.getAsJsonObject("myRenleLio").add("voucherType", body.get("voucherType"));
            return StubServer.Reply.ok(customerView());
        });
        server.route("PATCH", "v3/customer/dateOfBirth", request -> {
            String date = request.body.trim().startsWith("{") ? text(request.json(), "dateOfBirth") : request.form().get("dateOfBirth");
            if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new IllegalArgumentException("a date of birth is yyyy-mm-dd");
            customer.addProperty("dateOfBirth", date);
            return StubServer.Reply.ok(customerView());
        });
        server.route("POST", "v3/customer/validateEmail", request -> {
            checkNewEmail(text(request.json(), "email"));
            return new StubServer.Reply(204, null);
        });
        server.route("POST", "v3/customer/editEmail", request -> {
            customer.addProperty("email", checkNewEmail(text(request.json(), "email")));
            return StubServer.Reply.ok(customerView());
        });
        server.route("POST", "customer-identity/credentials-management/edit-password", request -> {
            JsonObject body = request.json();
            // A rejected field is named as the app reads it: {"field": "currentPassword" | "newPassword"}.
            if (!text(body, "currentPassword").equals(text(customer, "password"))) {
                return new StubServer.Reply(400, rejectedField("currentPassword"));
            }
            String newPassword = text(body, "newPassword");
            if (newPassword.equals(text(customer, "password"))) {
                return new StubServer.Reply(400, rejectedField("newPassword"));
            }
            if (newPassword.length() < 8) {
                throw new IllegalArgumentException("the new password needs 8 characters or more");
            }
            customer.addProperty("password", newPassword);
            return new StubServer.Reply(204, null);
        });
        server.route("GET", "v1/rewards/golden-ticket/details", request -> StubServer.Reply.ok(goldenTicket()));
        server.route("POST", "v1/rewards/golden-ticket/draw", request -> {
            JsonObject ticket = goldenTicket();
            if (!"Entered".equals(text(ticket, "status"))) throw new IllegalArgumentException("the golden ticket was drawn");
            JsonArray prizes = ticket.getAsJsonArray("prizes");
            JsonObject prize = prizes.get(Math.floorMod(text(customer, "customerId").hashCode(), prizes.size())).getAsJsonObject();
            prize.entrySet().forEach(entry -> ticket.add(entry.getKey(), entry.getValue()));
            ticket.addProperty("status", "ACTIVE");
            return StubServer.Reply.ok(ticket);
        });
        server.route("GET", "v3/customer/deleteTask", request -> StubServer.Reply.ok(deleteTask()));
        // Asking to delete the account opens a pending delete task; deleting the task cancels the request.
        server.route("DELETE", "v3/customer", request -> {
            customer.addProperty("deleteRequested", true);
            customer.addProperty("deleteRequestedAt", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            return new StubServer.Reply(202, deleteTask());
        });
        server.route("DELETE", "v3/customer/deleteTask", request -> {
            customer.addProperty("deleteRequested", false);
            return StubServer.Reply.ok(deleteTask());
        });
        server.route("GET", "v1/customer-interests", request -> {
            JsonObject body = new JsonObject();
            body.add("preferences", customer.getAsJsonArray("interests"));
            return StubServer.Reply.ok(body);
        });
        for (String method : new String[] {"POST", "PUT"}) {
            server.route(method, "v1/customer-interests", request -> StubServer.Reply.ok(saveInterest(request.json())));
        }
        server.route("GET", "v3/customer/addresses", request -> StubServer.Reply.ok(addresses()));
        server.route("POST", "v3/customer/addresses", request -> {
            JsonObject address = request.json();
            String id = store.newId("addr-");
            address.addProperty("identifier", id);
            address.addProperty("domesticId", id);
            saveAddress(address);
            return StubServer.Reply.ok(customerView());
        });
        for (String method : new String[] {"PUT", "PATCH"}) {
            server.route(method, "v3/customer/addresses/{id}", request -> {
                JsonObject address = address(request.param(0));
                request.json().entrySet().forEach(entry -> address.add(entry.getKey(), entry.getValue()));
                address.addProperty("identifier", request.param(0));
                saveAddress(address);
                return StubServer.Reply.ok(customerView());
            });
        }
        server.route("DELETE", "v3/customer/addresses/{id}", request -> {
            addresses().remove(address(request.param(0)));
            return StubServer.Reply.ok(customerView());
        });
        server.route("GET", "v1/address-lookup/suggestions", this::addressSuggestions);
        server.route("GET", "v1/address-lookup/suggestions/{id}", request -> StubServer.Reply.ok(postalAddress(request.param(0))));
        server.route("GET", "v1/customer/payment-cards", request -> StubServer.Reply.ok(paymentCards()));
        server.route("DELETE", "v1/customer/payment-cards/{id}", request -> {
            JsonArray kept = new JsonArray();
            customer.getAsJsonArray("paymentCards").forEach(card -> {
                if (!text(card.getAsJsonObject(), "identifier").equals(request.param(0))) kept.add(card);
            });
            if (kept.size() == customer.getAsJsonArray("paymentCards").size()) {
                return StubServer.Reply.notFound("no such card: " + request.param(0));
            }
            customer.add("paymentCards", kept);
            return StubServer.Reply.ok(paymentCards());
        });
        server.route("GET", "v2/stores", this::stores);
        server.route("GET", "v1/rewards", request -> StubServer.Reply.ok(rewards(false)));
        server.route("GET", "v2/rewards", request -> StubServer.Reply.ok(rewards(true)));
        server.route("POST", "v1/rewards/{voucher}/redeem", request -> StubServer.Reply.ok(voucher(redeem(request.param(0)), false)));
        server.route("PUT", "v3/rewards/{voucher}/redeem", request -> StubServer.Reply.ok(voucher(redeem(request.param(0)), true)));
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

    /** Stores the address; a new default delivery (or contact) address takes the flag from the others. */
    private void saveAddress(JsonObject address) {
        if (text(address, "firstName").isBlank() || text(address, "postcode").isBlank()) {
            throw new IllegalArgumentException("an address needs a name and a postcode");
        }
        for (String flag : new String[] {"isDefaultDelivery", "isContact"}) {
            if (!address.has(flag) || !address.get(flag).getAsBoolean()) continue;
            for (JsonElement element : addresses()) {
                if (element != address) element.getAsJsonObject().addProperty(flag, false);
            }
        }
        for (JsonElement element : addresses()) {
            if (element == address) return;
        }
        addresses().add(address);
    }

    /**
     * Postal addresses that hold what was typed: any non-empty query value (or, when all are empty, any key) as
     * a whole, spaces aside (e.g. a postcode), or word by word.
     */
    private StubServer.Reply addressSuggestions(StubServer.Request request) {
        List<String> typed = new ArrayList<>();
        request.query.values().forEach(value -> { if (!value.isBlank()) typed.add(value.toLowerCase(Locale.ROOT)); });
        if (typed.isEmpty()) request.query.keySet().forEach(key -> typed.add(key.toLowerCase(Locale.ROOT)));
        JsonArray suggestions = new JsonArray();
        for (JsonElement element : store.postalAddresses) {
            JsonObject address = element.getAsJsonObject();
            String line = String.join(", ", text(address, "buildingName"), text(address, "line1"), text(address, "town"))
                .replaceFirst("^, ", "");
            String searchable = (line + " " + text(address, "postalCode")).toLowerCase(Locale.ROOT);
            boolean found = typed.stream().anyMatch(text -> searchable.replace(" ", "").contains(text.replace(" ", ""))
                || Arrays.stream(text.split("\\s+")).allMatch(searchable::contains));
            if (!found) continue;
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("id", text(address, "id"));
            suggestion.addProperty("type", "Address");
            suggestion.addProperty("label", line);
            suggestion.addProperty("description", text(address, "postalCode"));
            suggestions.add(suggestion);
        }
        return StubServer.Reply.ok(suggestions);
    }

    private JsonObject postalAddress(String id) {
        for (JsonElement element : store.postalAddresses) {
            JsonObject address = element.getAsJsonObject();
            if (!text(address, "id").equals(id)) continue;
            JsonObject details = address.deepCopy();
            details.addProperty("uniqueDomesticAddressReferenceNumber", text(address, "udprn"));
            details.addProperty("street", text(address, "line1").replaceFirst("^\\d+\\s+", ""));
            details.addProperty("country", "GB");
            return details;
        }
        throw new IllegalArgumentException("no such address: " + id);
    }

    /** The saved cards, each with its billing address. */
    private JsonArray paymentCards() {
        JsonArray cards = new JsonArray();
        for (JsonElement element : store.customer.getAsJsonArray("paymentCards")) {
            JsonObject card = element.getAsJsonObject().deepCopy();
            for (JsonElement address : addresses()) {
                if (text(address.getAsJsonObject(), "identifier").equals(text(card, "addressId"))) card.add("address", address);
            }
            cards.add(card);
        }
        return cards;
    }

    private JsonObject deleteTask() {
        JsonObject task = new JsonObject();
        boolean requested = store.customer.has("deleteRequested") && store.customer.get("deleteRequested").getAsBoolean();
        task.addProperty("status", requested ? "PENDING" : "NONE");
        // A pending task runs 30 days after it was asked for.
        if (requested) {
            java.time.Instant created = java.time.Instant.parse(text(store.customer, "deleteRequestedAt"));
            task.addProperty("createdTime", created.toString());
            task.addProperty("scheduledTime", created.plus(java.time.Duration.ofDays(30)).toString());
        }
        return task;
    }

    /** The customer as the app reads it, without what the stand-in keeps beside it. */
    private JsonObject customerView() {
        JsonObject view = store.customer.deepCopy();
        for (String kept : new String[] {"password", "goldenTicket", "paymentCards", "interests", "deleteRequested", "deleteRequestedAt"}) view.remove(kept);
        return view;
    }

    /** An address the account doesn't use yet, or an error. */
    private String checkNewEmail(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new IllegalArgumentException("not an email address: " + email);
        if (email.equalsIgnoreCase(text(store.customer, "email"))) throw new IllegalArgumentException("that is the current email");
        return email;
    }

    private JsonObject goldenTicket() {
        return store.customer.getAsJsonObject("goldenTicket");
    }

    /** Adds or replaces the customer's interest of that preference (e.g. a family member's dates). */
    private JsonObject saveInterest(JsonObject body) {
        String preference = text(body, "preference");
        if (preference.isBlank()) throw new IllegalArgumentException("an interest needs a preference");
        JsonArray interests = store.customer.getAsJsonArray("interests");
        JsonObject interest = null;
        for (JsonElement element : interests) {
            if (text(element.getAsJsonObject(), "preference").equals(preference)) interest = element.getAsJsonObject();
        }
        String now = java.time.Instant.now().toString();
        if (interest == null) {
            interest = new JsonObject();
            interest.addProperty("preference", preference);
            interest.addProperty("shopperId", text(store.customer, "customerId"));
            interest.addProperty("createdAt", now);
            interests.add(interest);
        }
        interest.addProperty("updatedAt", now);
        interest.add("optIn", body.get("optIn"));
        interest.add("attributes", body.has("attributes") ? body.get("attributes") : new JsonArray());
        return interest;
    }

    /** The stores within the radius (miles) of the point, nearest first, in the shop-finder form the app parses. */
    private StubServer.Reply stores(StubServer.Request request) {
        double latitude = Double.parseDouble(request.query("latitude", "51.5"));
        double longitude = Double.parseDouble(request.query("longitude", "-0.12"));
        double radius = Double.parseDouble(request.query("radius", "1000"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : store.stores) {
            JsonObject shop = element.getAsJsonObject();
            double miles = miles(latitude, longitude, number(shop, "latitude"), number(shop, "longitude"));
            if (miles <= radius) near.add(shopFinderEntry(request, shop, miles));
        }
        near.sort(Comparator.comparingDouble(shop -> number(shop, "Distance")));
        JsonArray shops = new JsonArray();
        near.forEach(shops::add);
        JsonObject result = new JsonObject();
        result.add("DSShop", shops);
        JsonObject body = new JsonObject();
        body.add("DSShopsResult", result);
        return StubServer.Reply.ok(body);
    }

    private static JsonObject shopFinderEntry(StubServer.Request request, JsonObject shop, double miles) {
        JsonObject entry = new JsonObject();
        entry.addProperty("storeId", text(shop, "id"));
        entry.addProperty("Name", text(shop, "name"));
        entry.addProperty("Distance", String.valueOf(Math.round(miles * 10) / 10.0));
        JsonArray lines = shop.getAsJsonArray("address");
        for (int i = 0; i < lines.size(); i++) entry.add("Address" + (i + 1), lines.get(i));
        entry.addProperty("Postcode", text(shop, "postcode"));
        entry.addProperty("PhoneNumber", text(shop, "phone"));
        entry.addProperty("ShopImageUrl", CatalogueRoutes.imageUrl(request, "store-" + text(shop, "id")));
        entry.addProperty("ShopLocationImageUrl", CatalogueRoutes.imageUrl(request, "map-" + text(shop, "id")));
        JsonObject location = new JsonObject();
        location.addProperty("Latitude", text(shop, "latitude"));
        location.addProperty("Longitude", text(shop, "longitude"));
        location.addProperty("RegionId", text(shop, "region").toLowerCase(Locale.ROOT).replace(' ', '-'));
        location.addProperty("RegionName", text(shop, "region"));
        entry.add("Location", location);
        entry.addProperty("NumberOfStoreOpeningWeeks", "1");
        JsonArray days = new JsonArray();
        String[] names = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        for (int i = 0; i < names.length; i++) {
            boolean sunday = i == 6;
            JsonObject day = new JsonObject();
            day.addProperty("dayId", String.valueOf(i + 1));
            day.addProperty("dayName", names[i]);
            day.addProperty("OpenTime", text(shop, sunday ? "sundayOpens" : "opens"));
            day.addProperty("CloseTime", text(shop, sunday ? "sundayCloses" : "closes"));
            day.addProperty("Comment", "");
            days.add(day);
        }
        JsonObject week = new JsonObject();
        week.addProperty("weekTitle", "Opening hours");
        week.addProperty("weekId", "1");
        week.add("Day", days);
        JsonObject weeks = new JsonObject();
        weeks.add("StoreOpeningWeek", week);
        entry.add("StoreOpeningWeeks", weeks);
        return entry;
    }

    private static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A stored voucher in the v1 or v2 form, as the rewards and their redeem answer it. */
    private JsonObject voucher(JsonObject stored, boolean v2) {
        JsonObject voucher = stored.deepCopy();
        voucher.remove("countdown");
        // v1 keys each voucher by its accountId (the app stores it under that key), v2 by its voucherId.
        if (!v2) voucher.addProperty("accountId", text(voucher, "voucherId"));
        if (v2) {
            for (String key : new String[] {"title", "description", "termsAndConditions", "content"}) {
                JsonObject text = new JsonObject();
                text.addProperty("type", "title".equals(key) ? "heading2" : "none");
                text.addProperty("text", text(voucher, key));
                JsonArray texts = new JsonArray();
                if (!text(voucher, key).isEmpty()) texts.add(text);
                voucher.add(key, texts);
            }
            voucher.addProperty("campaignId", text(voucher, "campaignID"));
            voucher.addProperty("imageUrl", text(voucher, "rewardImage"));
            voucher.addProperty("website", "");
            voucher.addProperty("isBenefit", voucher.getAsJsonArray("categories").contains(new com.google.gson.JsonPrimitive("benefit")));
        }
        return voucher;
    }

    /** The customer's vouchers; the v2 form gives the texts as lists of elements, the v1 form the countdown ones apart. */
    private JsonObject rewards(boolean v2) {
        JsonArray vouchers = new JsonArray();
        JsonArray countdown = new JsonArray();
        for (JsonElement element : store.rewards) {
            JsonElement isCountdown = element.getAsJsonObject().get("countdown");
            if (isCountdown != null && isCountdown.getAsBoolean()) {
                if (!v2) countdown.add(voucher(element.getAsJsonObject(), false));
                continue;
            }
            vouchers.add(voucher(element.getAsJsonObject(), v2));
        }
        JsonObject body = new JsonObject();
        body.add("vouchers", vouchers);
        if (!v2) body.add("countdownVouchers", countdown);
        JsonObject ticket = goldenTicket();
        if (!v2 && ticket != null) {
            // v1 carries the golden ticket with the states of its campaigns: the ticket's locked until it is drawn, its
            // prizes' won.
            JsonObject voucher = ticket.deepCopy();
            voucher.remove("prizes");
            JsonObject states = new JsonObject();
            for (JsonElement prize : ticket.getAsJsonArray("prizes")) states.addProperty(text(prize.getAsJsonObject(), "campaignID"), "won");
            if ("Entered".equals(text(ticket, "status"))) states.addProperty(text(ticket, "campaignID"), "locked");
            JsonObject minoMex = new JsonObject();
            minoMex.add("voucher", voucher);
            minoMex.add("campaignIDstateDictionary", states);
            body.add("minoMexResponse", minoMex);
        }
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

    private static JsonObject rejectedField(String field) {
        JsonObject error = new JsonObject();
        error.addProperty("field", field);
        return error;
    }
}
