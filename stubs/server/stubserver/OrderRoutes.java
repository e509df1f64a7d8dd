/*
 * Backend stand-in (StubServer): orders, all of them placed through the basket handover (v1/orders, the recent
 * order, an order's details in v2/orders/{id}, and its VAT receipt at 20%).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.number;
import static stubserver.Store.text;

final class OrderRoutes {

    private static final double VAT_RATE = 20.0;
    private final StubServer server;
    private final Store store;

    OrderRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "v1/orders", this::orders);
        server.route("GET", "v1/orders/recent-order", this::recentOrder);
        server.route("GET", "v2/orders/{id}", request -> StubServer.Reply.ok(detail(request, order(request.param(0)))));
        server.route("GET", "v2/orders/{id}/vatReceipts/{receiptId}", request -> StubServer.Reply.ok(vatReceipt(order(request.param(0)))));
    }

    /** The placed orders dated from..to (ISO dates, when given), newest first, paged by limit/offset. */
    private StubServer.Reply orders(StubServer.Request request) {
        String from = request.query("from", "");
        String to = request.query("to", "");
        List<JsonObject> newestFirst = new ArrayList<>();
        for (JsonObject order : store.orders) {
            String date = text(order, "date");
            if ((from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) newestFirst.add(0, order);
        }
        int offset = request.queryInt("offset", 0);
        int limit = request.queryInt("limit", 20);
        JsonArray page = new JsonArray();
        newestFirst.stream().skip(offset).limit(limit).forEach(page::add);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", newestFirst.size());
        pagination.addProperty("totalOffset", offset);
        pagination.addProperty("next", offset + limit < newestFirst.size() ? String.valueOf(offset + limit) : "");
        pagination.addProperty("previous", Math.max(0, offset - limit));
        JsonObject body = new JsonObject();
        body.add("orders", page);
        body.add("pagination", pagination);
        return StubServer.Reply.ok(body);
    }

    private StubServer.Reply recentOrder(StubServer.Request request) {
        JsonObject body = new JsonObject();
        if (!store.orders.isEmpty()) {
            JsonObject order = store.orders.get(store.orders.size() - 1);
            JsonObject recent = new JsonObject();
            recent.addProperty("id", text(order, "id"));
            recent.addProperty("total", number(order, "total"));
            recent.addProperty("date", text(order, "date"));
            recent.add("imageURL", order.get("imageUrl"));
            body.add("recentOrder", recent);
        }
        return StubServer.Reply.ok(body);
    }

    private JsonObject order(String id) {
        for (JsonObject order : store.orders) {
            if (text(order, "id").equals(id)) return order;
        }
        throw new IllegalArgumentException("no such order: " + id);
    }

    /** The order's details: one delivery to the default address holding its items, the payment and totals. */
    private JsonObject detail(StubServer.Request request, JsonObject order) {
        String id = text(order, "id");
        double total = number(order, "total");
        double deliveryPrice = total >= BasketRoutes.FREE_DELIVERY_FROM ? 0 : 4.5;
        JsonArray items = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", text(line, "id"));
            item.addProperty("name", text(line, "name"));
            item.addProperty("skuId", text(line, "skuId"));
            item.addProperty("productCode", text(line, "productCode"));
            item.addProperty("itemType", "PRODUCT");
            item.addProperty("imageSource", text(line, "imageUrl"));
            item.addProperty("parentOrderItemId", 0);
            item.addProperty("bundleHeaderId", 0);
            item.add("unitPrice", amount(number(line, "price")));
            JsonObject state = new JsonObject();
            state.addProperty("deliveryId", "d-" + id);
            state.addProperty("status", "Processing");
            state.addProperty("quantity", line.get("quantity").getAsInt());
            JsonArray states = new JsonArray();
            states.add(state);
            item.add("unitStates", states);
            item.addProperty("quantity", line.get("quantity").getAsInt());
            item.add("units", new JsonArray());
            item.addProperty("webPimItemId", text(line, "productId"));
            items.add(item);
        }
        JsonObject address = defaultAddress();
        JsonObject to = new JsonObject();
        JsonArray streets = new JsonArray();
        for (String key : new String[] {"street1", "street2", "street3"}) if (!text(address, key).isEmpty()) streets.add(text(address, key));
        to.add("streets", streets);
        to.addProperty("city", text(address, "townOrCity"));
        to.addProperty("county", text(address, "county"));
        to.addProperty("country", text(address, "country"));
        JsonObject postcode = new JsonObject();
        postcode.addProperty("value", text(address, "postcode"));
        to.add("postcode", postcode);
        to.addProperty("countryCode", "GB");
        JsonObject delivery = new JsonObject();
        delivery.addProperty("id", "d-" + id);
        delivery.addProperty("deliveryProposition", "Standard delivery");
        delivery.addProperty("description", "Delivered in 2 to 5 working days");
        delivery.add("address", to);
        delivery.add("price", amount(deliveryPrice));
        delivery.add("items", items);
        delivery.add("consignments", new JsonArray());
        JsonArray deliveries = new JsonArray();
        deliveries.add(delivery);
        JsonObject payment = new JsonObject();
        payment.addProperty("type", "card");
        payment.add("amount", amount(total + deliveryPrice));
        payment.addProperty("posCreditAgreementNumber", "");
        payment.addProperty("applePay", false);
        payment.addProperty("googlePay", false);
        JsonArray payments = new JsonArray();
        payments.add(payment);
        JsonArray totals = new JsonArray();
        totals.add(total("subtotal", total));
        totals.add(total("delivery", deliveryPrice));
        totals.add(total("total", total + deliveryPrice));
        JsonArray receipts = new JsonArray();
        receipts.add("vat-" + id);
        JsonObject returnAction = new JsonObject();
        returnAction.addProperty("isReturnable", true);
        JsonObject detail = new JsonObject();
        detail.addProperty("id", id);
        detail.addProperty("customerID", text(store.customer, "customerId"));
        detail.addProperty("datePlaced", text(order, "date"));
        detail.add("deliveries", deliveries);
        detail.addProperty("numberOfConsignments", 1);
        detail.add("payments", payments);
        detail.add("totals", totals);
        detail.add("vatReceiptIds", receipts);
        for (String empty : new String[] {"backOrderedItems", "cancelledItems", "returnCompletedItems", "returnRaisedItems", "totalAdjustments"}) {
            detail.add(empty, new JsonArray());
        }
        detail.addProperty("isOrderFullyCancelled", false);
        detail.add("returnAction", returnAction);
        return detail;
    }

    private JsonObject defaultAddress() {
        for (JsonElement element : store.customer.getAsJsonArray("addresses")) {
            if (element.getAsJsonObject().get("isDefaultDelivery").getAsBoolean()) return element.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static JsonObject amount(double value) {
        JsonObject amount = new JsonObject();
        amount.addProperty("value", Math.round(value * 100) / 100.0);
        amount.addProperty("currency", "GBP");
        return amount;
    }

    private static JsonObject total(String type, double value) {
        JsonObject total = new JsonObject();
        total.addProperty("type", type);
        total.add("amount", amount(value));
        return total;
    }

    /** Net, VAT and gross of a gross amount at the VAT rate. */
    private static JsonObject vatSplit(JsonObject target, double gross) {
        double net = gross / (1 + VAT_RATE / 100);
        target.addProperty("vatRate", VAT_RATE);
        target.add("amountExVat", amount(net));
        target.add("amountVat", amount(gross - net));
        target.add("amountIncVat", amount(gross));
        return target;
    }

    /** The order's VAT receipt: each line and the total split into net and VAT, with the addresses. */
    private JsonObject vatReceipt(JsonObject order) {
        JsonArray items = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = vatSplit(new JsonObject(), number(line, "price") * line.get("quantity").getAsInt());
            item.addProperty("productCode", text(line, "productCode"));
            item.addProperty("name", text(line, "name"));
            item.addProperty("quantity", line.get("quantity").getAsInt());
            item.add("freeWarranties", new JsonArray());
            item.add("extendedWarranties", new JsonArray());
            items.add(item);
        }
        JsonObject address = defaultAddress();
        JsonObject where = new JsonObject();
        where.addProperty("city", text(address, "townOrCity"));
        where.addProperty("countryCode", "GB");
        where.addProperty("county", text(address, "county"));
        where.addProperty("postcode", text(address, "postcode"));
        where.addProperty("streetDetails", text(address, "street1"));
        JsonObject person = new JsonObject();
        person.addProperty("title", text(address, "title"));
        person.addProperty("firstName", text(address, "firstName"));
        person.addProperty("lastName", text(address, "lastName"));
        person.add("address", where);
        double total = number(order, "total");
        JsonObject receipt = new JsonObject();
        receipt.addProperty("orderId", text(order, "id"));
        receipt.addProperty("receiptNumber", "vat-" + text(order, "id"));
        receipt.addProperty("invoiceDate", text(order, "date"));
        receipt.add("items", items);
        receipt.add("coupons", new JsonArray());
        receipt.add("deliveryAddress", person);
        receipt.add("billingAddress", person);
        receipt.add("orderTotal", vatSplit(new JsonObject(), total));
        receipt.add("shipping", vatSplit(new JsonObject(), total >= BasketRoutes.FREE_DELIVERY_FROM ? 0 : 4.5));
        return receipt;
    }
}
