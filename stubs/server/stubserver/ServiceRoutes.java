/*
 * Backend stand-in (StubServer): trade-in (device search, condition questions, an offer computed from the
 * answers, the quote kept on the basket), store stock reservations and the installation survey steps.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static stubserver.Store.number;
import static stubserver.Store.text;

final class ServiceRoutes {

    /** Share of the device's top price lost for each condition answered badly. */
    private static final double LOSS_PER_FAULT = 0.3;
    private final StubServer server;
    private final Store store;
    private final Map<String, JsonObject> enquiries = new LinkedHashMap<>();
    private final JsonArray reservations = new JsonArray();

    ServiceRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "v2/basket/tradein/device/search", this::searchDevices);
        server.route("POST", "v2/basket/tradein/device", this::enquiry);
        server.route("GET", "v2/basket/tradein", request -> {
            BasketRoutes.basketOf(store, request);
            JsonObject body = new JsonObject();
            JsonObject quote = store.tradeInQuotes.get(request.responseHeaders.get("basketId"));
            if (quote != null) body.add("currentQuote", quote);
            JsonObject find = new JsonObject();
            find.addProperty("isEmpty", quote == null);
            body.add("findYourDevice", find);
            return StubServer.Reply.ok(body);
        });
        server.route("POST", "v2/basket/tradein/offer", this::addOffer);
        server.route("GET", "v1/stock-reservations/configuration", request -> {
            JsonArray branches = new JsonArray();
            for (JsonElement element : store.stores) {
                JsonObject branch = new JsonObject();
                branch.addProperty("branchNumber", text(element.getAsJsonObject(), "id"));
                branch.addProperty("reservationEnabled", !element.getAsJsonObject().has("reservations"));
                branches.add(branch);
            }
            JsonObject configuration = new JsonObject();
            configuration.addProperty("reservationEnabledGlobal", true);
            configuration.addProperty("minimumStockThreshold", 1);
            configuration.add("branches", branches);
            JsonObject body = new JsonObject();
            body.add("configuration", configuration);
            return StubServer.Reply.ok(body);
        });
        server.route("POST", "v1/stock-reservations/reservations", this::reserve);
        server.route("GET", "v1/installation-survey/content/{categoryId}", this::survey);
    }

    private JsonArray devices() {
        return store.catalogue.getAsJsonArray("tradeInDevices");
    }

    private JsonObject device(String id) {
        for (JsonElement element : devices()) if (text(element.getAsJsonObject(), "deviceID").equals(id)) return element.getAsJsonObject();
        throw new IllegalArgumentException("no such device: " + id);
    }

    /** Devices whose name holds the typed text, with the questions they ask. */
    private StubServer.Reply searchDevices(StubServer.Request request) {
        String query = request.query("q", "").toLowerCase(Locale.ROOT);
        JsonArray results = new JsonArray();
        for (JsonElement element : devices()) {
            JsonObject device = element.getAsJsonObject();
            if (!text(device, "deviceName").toLowerCase(Locale.ROOT).contains(query)) continue;
            JsonObject result = device.deepCopy();
            result.addProperty("maxPaymentAmount", String.format("£%.2f", number(device, "maxPaymentAmount")));
            results.add(result);
        }
        JsonObject body = new JsonObject();
        body.add("questions", store.catalogue.getAsJsonArray("tradeInQuestions"));
        body.add("results", results);
        return StubServer.Reply.ok(body);
    }

    /** An offer for the device: its top price, less a share for each condition answered badly. */
    private StubServer.Reply enquiry(StubServer.Request request) {
        JsonObject body = request.json();
        JsonObject device = device(text(body, "deviceID"));
        int faults = 0;
        for (JsonElement element : body.getAsJsonArray("conditions")) {
            JsonObject condition = element.getAsJsonObject();
            for (JsonElement question : store.catalogue.getAsJsonArray("tradeInQuestions")) {
                JsonObject asked = question.getAsJsonObject();
                boolean same = text(asked, "questionID").equals(text(condition, "questionID"));
                if (same && !text(asked, "goodAnswer").equalsIgnoreCase(text(condition, "answer"))) faults++;
            }
        }
        double amount = number(device, "maxPaymentAmount") * Math.max(0, 1 - faults * LOSS_PER_FAULT);
        String enquiryId = store.newId("enq-");
        JsonArray options = new JsonArray();
        options.add(option("Bank transfer", "CASH", amount, "Paid within 5 days of the check"));
        options.add(option("Gift card", "GIFT_CARD", amount * 1.1, "10% more as a gift card"));
        JsonObject enquiry = new JsonObject();
        enquiry.addProperty("enquiryID", enquiryId);
        enquiry.addProperty("deviceName", text(device, "deviceName"));
        enquiry.add("options", options);
        enquiries.put(enquiryId, enquiry);
        return StubServer.Reply.ok(enquiry);
    }

    private static JsonObject option(String title, String type, double amount, String tooltip) {
        JsonObject option = new JsonObject();
        option.addProperty("title", title);
        option.addProperty("paymentType", type);
        option.addProperty("paymentLabel", title);
        option.addProperty("paymentAmount", String.format("£%.2f", amount));
        option.addProperty("tooltip", tooltip);
        return option;
    }

    /** Keeps the chosen option of the enquiry as the basket's trade-in quote, valid for 14 days. */
    private StubServer.Reply addOffer(StubServer.Request request) {
        BasketRoutes.basketOf(store, request);
        JsonObject body = request.json();
        JsonObject enquiry = enquiries.get(text(body, "enquiryID"));
        if (enquiry == null) throw new IllegalArgumentException("no such enquiry: " + text(body, "enquiryID"));
        for (JsonElement element : enquiry.getAsJsonArray("options")) {
            JsonObject option = element.getAsJsonObject();
            if (!text(option, "paymentType").equals(text(body, "paymentType"))) continue;
            JsonObject quote = new JsonObject();
            quote.addProperty("quoteID", store.newId("quote-"));
            quote.addProperty("deviceName", text(enquiry, "deviceName"));
            quote.addProperty("paymentAmount", text(option, "paymentAmount"));
            quote.addProperty("paymentLabel", text(option, "paymentLabel"));
            quote.addProperty("paymentType", text(option, "paymentType"));
            quote.addProperty("expiryDateTime", LocalDateTime.now().plusDays(14).withNano(0).toString());
            quote.addProperty("paymentInfo", text(option, "tooltip"));
            quote.addProperty("generalInfo", "Send your device to us within 14 days.");
            store.tradeInQuotes.put(request.responseHeaders.get("basketId"), quote);
            return StubServer.Reply.ok(quote);
        }
        throw new IllegalArgumentException("no such payment type: " + text(body, "paymentType"));
    }

    /** Reserves the quantity of the product at a store that takes reservations and has it in stock. */
    private StubServer.Reply reserve(StubServer.Request request) {
        JsonObject body = request.json();
        JsonObject wanted = body.getAsJsonObject("productDetails");
        JsonObject product = store.product(text(wanted, "skuId").isEmpty() ? text(wanted, "productCode") : text(wanted, "skuId"));
        String branch = text(body.getAsJsonObject("storeDetails"), "branchNumber");
        JsonObject shop = null;
        for (JsonElement element : store.stores) if (text(element.getAsJsonObject(), "id").equals(branch)) shop = element.getAsJsonObject();
        if (product == null || shop == null) return refused("branch_not_found", "no such product or store");
        if (shop.has("reservations")) return refused("reservation_disabled_for_branch", "this store takes no reservations");
        int quantity = wanted.get("quantityRequired").getAsInt();
        if (quantity < 1 || quantity > number(product, "stock")) return refused("insufficient_stock", "not enough stock");
        JsonObject reservation = new JsonObject();
        reservation.addProperty("caseReference", store.newId("res-"));
        reservation.addProperty("branchNumber", branch);
        reservation.addProperty("storeName", text(shop, "name"));
        reservation.addProperty("productId", text(product, "productId"));
        reservation.addProperty("quantity", quantity);
        reservation.addProperty("collectBy", LocalDateTime.now().plusDays(2).withNano(0).toString());
        reservation.add("customerDetails", body.get("customerDetails"));
        reservations.add(reservation);
        return new StubServer.Reply(201, reservation);
    }

    /** A refused reservation: its error code (the app picks its alert by it) and message. */
    private static StubServer.Reply refused(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return new StubServer.Reply(400, error);
    }

    /** The steps of the installation survey for the category: measure, access, connections. */
    private StubServer.Reply survey(StubServer.Request request) {
        String name = CatalogueRoutes.categoryName(store, request.param(0));
        if (name.isEmpty()) return StubServer.Reply.notFound("no such category: " + request.param(0));
        String item = name.toLowerCase(Locale.ROOT);
        String[][] steps = {
            {"measure", "Measure the space", "Check the space for your new " + item + " is big enough."},
            {"access", "Check the way in", "Make sure doors and stairs are wide enough to bring it in."},
            {"connections", "Check the connections", "Find the sockets and fittings it needs close by."},
        };
        JsonObject body = new JsonObject();
        for (int i = 0; i < steps.length; i++) {
            JsonObject analytics = new JsonObject();
            analytics.addProperty("stepNumber", String.valueOf(i + 1));
            analytics.addProperty("stepName", steps[i][0]);
            JsonObject step = new JsonObject();
            step.addProperty("title", steps[i][1]);
            step.addProperty("line1", steps[i][2]);
            step.addProperty("imageURL", CatalogueRoutes.imageUrl(request, "survey-" + steps[i][0]));
            step.add("analytics", analytics);
            body.add("step" + (i + 1), step);
        }
        return StubServer.Reply.ok(body);
    }
}
