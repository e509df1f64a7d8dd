/*
 * Backend stand-in (StubServer): orders. Online orders are the ones placed through the basket handover; in-store
 * transactions (till receipts) come from stubs/data/receipts.json. Serves v1/orders (by type and page), the recent
 * order, an online order's details or an in-store e-receipt in v2/orders/{id}?type=online|retail, and an online
 * order's VAT receipt at 20%.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
        server.route("GET", "v2/orders/{id}", request -> "retail".equals(request.query("type", ""))
                ? StubServer.Reply.ok(receipt(request.param(0)))
                : StubServer.Reply.ok(detail(request, order(request.param(0)))));
        server.route("GET", "v2/orders/{id}/vatReceipts/{receiptId}", request -> StubServer.Reply.ok(vatReceipt(order(request.param(0)))));
    }

    /**
     * The orders of the given type (online or retail; both when absent) dated from..to (ISO dates, when given),
     * newest first. `offset` is the page number the app asks for (from 1), `limit` the page size.
     */
    private StubServer.Reply orders(StubServer.Request request) {
        String type = request.query("type", "");
        // The app sends yyyyMMdd dates and the orders carry yyyy-MM-dd ones: both are compared without dashes.
        String from = request.query("from", "").replace("-", "");
        String to = request.query("to", "").replace("-", "");
        List<JsonObject> all = new ArrayList<>();
        if (!"retail".equals(type)) all.addAll(store.orders);
        if (!"online".equals(type)) store.receipts.forEach(receipt -> all.add(historyEntry(receipt.getAsJsonObject())));
        all.sort((a, b) -> text(a, "date").compareTo(text(b, "date")));
        List<JsonObject> newestFirst = new ArrayList<>();
        for (JsonObject order : all) {
            String date = text(order, "date").replace("-", "");
            if ((from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) newestFirst.add(0, order);
        }
        int page = Math.max(1, request.queryInt("offset", 1));
        int limit = Math.max(1, request.queryInt("limit", 20));
        JsonArray orders = new JsonArray();
        newestFirst.stream().skip((long) (page - 1) * limit).limit(limit).forEach(orders::add);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", newestFirst.size());
        pagination.addProperty("totalOffset", (page - 1) * limit);
        pagination.addProperty("next", page * limit < newestFirst.size() ? String.valueOf(page + 1) : "");
        pagination.addProperty("previous", page - 1);
        pagination.addProperty("totalPages", (newestFirst.size() + limit - 1) / limit);
        JsonObject body = new JsonObject();
        body.add("orders", orders);
        body.add("pagination", pagination);
        return StubServer.Reply.ok(body);
    }

    /** The order-history row of an in-store transaction. */
    private JsonObject historyEntry(JsonObject receipt) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", text(receipt, "TransactionNumber"));
        entry.addProperty("channel", "retail");
        entry.addProperty("type", text(receipt, "TransactionType"));
        entry.addProperty("date", text(receipt, "TradingDate"));
        entry.addProperty("total", itemsTotal(receipt));
        entry.add("branch", receipt.get("Branch"));
        entry.add("associatedTransactionsNumber", receipt.has("associatedTransactionsNumber")
                ? receipt.get("associatedTransactionsNumber") : new JsonArray());
        entry.add("imageUrl", new JsonArray());
        return entry;
    }

    private static double itemsTotal(JsonObject receipt) {
        double total = 0;
        for (JsonElement item : receipt.getAsJsonArray("TransactionItem")) {
            total += number(item.getAsJsonObject(), "ItemUnitCost") * number(item.getAsJsonObject(), "ItemQuantitySold");
        }
        return Math.round(total * 100) / 100.0;
    }

    /** The e-receipt of an in-store transaction: its lines priced, the totals, the VAT within them and the card tender. */
    private JsonObject receipt(String transactionNumber) {
        JsonObject stored = null;
        for (JsonElement element : store.receipts) {
            if (text(element.getAsJsonObject(), "TransactionNumber").equals(transactionNumber)) stored = element.getAsJsonObject();
        }
        if (stored == null) throw new IllegalArgumentException("no such transaction: " + transactionNumber);
        JsonObject receipt = stored.deepCopy();
        int quantity = 0;
        for (JsonElement element : receipt.getAsJsonArray("TransactionItem")) {
            JsonObject item = element.getAsJsonObject();
            double cost = number(item, "ItemUnitCost") * number(item, "ItemQuantitySold");
            item.addProperty("ItemCost", money(cost));
            item.addProperty("ItemTaxRate", money(VAT_RATE));
            item.addProperty("ItemTaxAmount", money(vatOf(cost)));
            quantity += (int) number(item, "ItemQuantitySold");
        }
        double total = itemsTotal(receipt);
        receipt.addProperty("NoOfItems", quantity);
        receipt.addProperty("TotalValueDue", money(total));
        receipt.addProperty("GrossValueDue", money(total));
        receipt.addProperty("NetValueDue", money(total - vatOf(total)));
        receipt.addProperty("TotalTaxes", money(vatOf(total)));
        JsonObject summary = new JsonObject();
        summary.addProperty("VatCode", "A");
        summary.addProperty("VatRate", money(VAT_RATE));
        summary.addProperty("GrossIncVat", money(total));
        summary.addProperty("VatAmount", money(vatOf(total)));
        summary.addProperty("NetAmount", money(total - vatOf(total)));
        JsonArray summaries = new JsonArray();
        summaries.add(summary);
        JsonObject vat = new JsonObject();
        vat.addProperty("TotalGrossIncVat", money(total));
        vat.addProperty("TotalVatAmount", money(vatOf(total)));
        vat.addProperty("TotalNetAmount", money(total - vatOf(total)));
        vat.add("Summary", summaries);
        receipt.add("VAT", vat);
        JsonObject tender = new JsonObject();
        tender.addProperty("TenderModeDesc", "Card");
        tender.addProperty("TenderAmountLocal", money(total));
        tender.addProperty("TenderCardNumber", defaultCardNumber());
        JsonArray tenders = new JsonArray();
        tenders.add(tender);
        receipt.add("Tender", tenders);
        return receipt;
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
            item.addProperty("id", String.valueOf(items.size() + 1));
            item.addProperty("name", text(line, "name"));
            item.addProperty("skuId", text(line, "skuId"));
            item.addProperty("productCode", text(line, "productCode"));
            item.addProperty("itemType", "STOCK_ITEM");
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
        payment.addProperty("cardNumber", defaultCardNumber());
        payment.addProperty("posCreditAgreementNumber", "");
        payment.addProperty("applePay", false);
        payment.addProperty("googlePay", false);
        JsonArray payments = new JsonArray();
        payments.add(payment);
        JsonArray totals = new JsonArray();
        totals.add(total("TOTAL", total));
        totals.add(total("DELIVERY_CHARGE", deliveryPrice));
        totals.add(total("GRAND_TOTAL", total + deliveryPrice));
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

    private String defaultCardNumber() {
        for (JsonElement card : store.customer.getAsJsonArray("paymentCards")) {
            if (card.getAsJsonObject().get("isDefault").getAsBoolean()) return text(card.getAsJsonObject(), "cardNumber");
        }
        return "";
    }

    /** The VAT within a price that includes it at the standard rate. */
    private static double vatOf(double incVat) {
        return Math.round(incVat * VAT_RATE / (100 + VAT_RATE) * 100) / 100.0;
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

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
