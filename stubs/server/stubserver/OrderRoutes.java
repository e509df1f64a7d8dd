/*
 * Backend stand-in (StubServer): the customer's orders. Online orders are the ones placed through the basket
 * handover; in-store transactions (till receipts) come from stubs/data/receipts.json. Serves the order history
 * (v1/orders), an online order's details and an in-store e-receipt (v2/orders/{id}?type=online|retail) and the VAT
 * receipt of an online order, each computed from the order's items.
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
        server.route("GET", "v2/orders/{id}", request -> "retail".equals(request.query("type", ""))
                ? StubServer.Reply.ok(receipt(request.param(0)))
                : StubServer.Reply.ok(orderDetails(onlineOrder(request.param(0)))));
        server.route("GET", "v2/orders/{id}/vatReceipts/{receipt}",
                request -> StubServer.Reply.ok(vatReceipt(onlineOrder(request.param(0)), request.param(1))));
    }

    /**
     * The orders of the given type (online or retail; both when absent) dated from..to (ISO dates, when given),
     * newest first. `offset` is the page number the app asks for (from 1), `limit` the page size.
     */
    private StubServer.Reply orders(StubServer.Request request) {
        String type = request.query("type", "");
        String from = request.query("from", "");
        String to = request.query("to", "");
        List<JsonObject> all = new ArrayList<>();
        if (!"retail".equals(type)) all.addAll(store.orders);
        if (!"online".equals(type)) store.receipts.forEach(receipt -> all.add(historyEntry(receipt.getAsJsonObject())));
        all.sort((a, b) -> text(a, "date").compareTo(text(b, "date")));
        List<JsonObject> newestFirst = new ArrayList<>();
        for (JsonObject order : all) {
            String date = text(order, "date");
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
        JsonObject body = new JsonObject();
        body.add("orders", orders);
        body.add("pagination", pagination);
        return StubServer.Reply.ok(body);
    }

    /** The order-history row of an in-store transaction. */
    private JsonObject historyEntry(JsonObject receipt) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", text(receipt, "TransactionNumber"));
        entry.addProperty("channel", "store");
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

    private JsonObject onlineOrder(String id) {
        for (JsonObject order : store.orders) {
            if (text(order, "id").equals(id)) return order;
        }
        throw new IllegalArgumentException("no such order: " + id);
    }

    /** An online order's details: one home delivery holding its items, the card payment and the totals. */
    private JsonObject orderDetails(JsonObject order) {
        String id = text(order, "id");
        String deliveryId = "del-" + id;
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject basketItem = element.getAsJsonObject();
            int quantity = (int) number(basketItem, "quantity");
            total += number(basketItem, "price") * quantity;
            JsonObject unitState = new JsonObject();
            unitState.addProperty("deliveryId", deliveryId);
            unitState.addProperty("status", "PROCESSING");
            unitState.addProperty("quantity", quantity);
            JsonArray unitStates = new JsonArray();
            unitStates.add(unitState);
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(items.size() + 1));
            item.addProperty("name", text(basketItem, "name"));
            item.addProperty("skuId", text(basketItem, "skuId"));
            item.addProperty("productCode", text(basketItem, "productCode"));
            item.addProperty("itemType", "STOCK_ITEM");
            item.addProperty("imageSource", text(basketItem, "imageUrl"));
            item.addProperty("parentOrderItemId", 0);
            item.addProperty("bundleHeaderId", 0);
            item.add("unitPrice", amount(number(basketItem, "price")));
            item.add("unitStates", unitStates);
            item.addProperty("quantity", quantity);
            item.add("units", new JsonArray());
            item.addProperty("webPimItemId", text(basketItem, "productId"));
            items.add(item);
        }
        JsonObject delivery = new JsonObject();
        delivery.addProperty("id", deliveryId);
        delivery.addProperty("deliveryProposition", "greenVanFleetStandard");
        delivery.addProperty("description", "Standard delivery");
        delivery.add("address", deliveryAddress());
        delivery.add("price", amount(0));
        delivery.add("items", items);
        delivery.add("consignments", new JsonArray());
        JsonArray deliveries = new JsonArray();
        deliveries.add(delivery);
        JsonObject payment = new JsonObject();
        payment.addProperty("type", "creditCard");
        payment.add("amount", amount(total));
        payment.addProperty("cardNumber", defaultCardNumber());
        payment.addProperty("posCreditAgreementNumber", "");
        payment.addProperty("applePay", false);
        payment.addProperty("googlePay", false);
        JsonArray payments = new JsonArray();
        payments.add(payment);
        JsonArray totals = new JsonArray();
        for (String type : new String[] {"TOTAL", "GRAND_TOTAL"}) {
            JsonObject orderTotal = new JsonObject();
            orderTotal.addProperty("type", type);
            orderTotal.add("amount", amount(total));
            totals.add(orderTotal);
        }
        JsonArray vatReceiptIds = new JsonArray();
        vatReceiptIds.add("VAT-" + id);
        JsonObject details = new JsonObject();
        details.addProperty("id", id);
        details.addProperty("customerID", text(store.customer, "customerId"));
        details.addProperty("datePlaced", text(order, "date"));
        details.add("deliveries", deliveries);
        details.addProperty("numberOfConsignments", 0);
        details.add("payments", payments);
        details.add("totals", totals);
        details.add("vatReceiptIds", vatReceiptIds);
        details.addProperty("isOrderFullyCancelled", false);
        for (String none : new String[] {"backOrderedItems", "cancelledItems", "returnCompletedItems", "returnRaisedItems", "totalAdjustments"}) {
            details.add(none, new JsonArray());
        }
        return details;
    }

    /** The VAT receipt of an online order: each line with the VAT within its price, the addresses and the totals. */
    private JsonObject vatReceipt(JsonObject order, String receiptNumber) {
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject basketItem = element.getAsJsonObject();
            double price = number(basketItem, "price") * number(basketItem, "quantity");
            total += price;
            JsonObject item = vatPrice(price);
            item.addProperty("productCode", text(basketItem, "productCode"));
            item.addProperty("name", text(basketItem, "name"));
            item.addProperty("quantity", (int) number(basketItem, "quantity"));
            items.add(item);
        }
        JsonObject customer = store.customer;
        JsonObject home = customer.getAsJsonArray("addresses").get(0).getAsJsonObject();
        JsonObject address = new JsonObject();
        address.addProperty("streetDetails", text(home, "street1"));
        address.addProperty("city", text(home, "townOrCity"));
        address.addProperty("county", text(home, "county"));
        address.addProperty("postcode", text(home, "postcode"));
        address.addProperty("countryCode", text(home, "country"));
        JsonObject addressee = new JsonObject();
        addressee.addProperty("title", text(customer, "title"));
        addressee.addProperty("firstName", text(customer, "firstName"));
        addressee.addProperty("lastName", text(customer, "lastName"));
        addressee.add("address", address);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("orderId", text(order, "id"));
        receipt.addProperty("receiptNumber", receiptNumber);
        receipt.addProperty("invoiceDate", text(order, "date"));
        receipt.add("items", items);
        receipt.add("coupons", new JsonArray());
        receipt.add("deliveryAddress", addressee);
        receipt.add("billingAddress", addressee);
        receipt.add("orderTotal", vatPrice(total));
        receipt.add("shipping", vatPrice(0));
        return receipt;
    }

    private static JsonObject vatPrice(double incVat) {
        JsonObject price = new JsonObject();
        price.addProperty("vatRate", VAT_RATE);
        price.add("amountIncVat", amount(incVat));
        price.add("amountVat", amount(vatOf(incVat)));
        price.add("amountExVat", amount(incVat - vatOf(incVat)));
        return price;
    }

    private JsonObject deliveryAddress() {
        JsonObject home = store.customer.getAsJsonArray("addresses").get(0).getAsJsonObject();
        JsonArray streets = new JsonArray();
        streets.add(text(home, "street1"));
        JsonObject postcode = new JsonObject();
        postcode.addProperty("value", text(home, "postcode"));
        JsonObject address = new JsonObject();
        address.add("streets", streets);
        address.addProperty("city", text(home, "townOrCity"));
        address.addProperty("county", text(home, "county"));
        address.addProperty("country", text(home, "country"));
        address.add("postcode", postcode);
        address.addProperty("countryCode", text(home, "country"));
        return address;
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

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
