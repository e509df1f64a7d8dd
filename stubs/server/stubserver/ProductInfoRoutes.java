/*
 * Backend stand-in (StubServer): the product page's sections (v3/products/{id}/information, specifications,
 * delivery, returns, ...), ratings and reviews (kept as they are posted, with their helpful/report feedback)
 * and the back-in-stock / product-launch sign-ups.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.number;
import static stubserver.Store.text;

final class ProductInfoRoutes {

    /** The price from which a product can be paid for monthly. */
    static final double CREDIT_FROM = 250.0;
    private final StubServer server;
    private final Store store;
    private final List<JsonObject> reviews = new ArrayList<>();

    ProductInfoRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
        // the reviews customers had posted before: the catalogue's
        for (JsonElement review : store.catalogue.getAsJsonArray("reviews")) reviews.add(review.getAsJsonObject());
    }

    void register() {
        server.route("GET", "v3/products/creditOfferings/{skuId}", this::creditOptions);
        server.route("GET", "v3/products/{id}/{section}", this::section);
        server.route("GET", "v1/social-proof/products", request -> StubServer.Reply.ok(socialProof(request.query("ids", "").split(","))));
        server.route("GET", "v1/social-proof/product/{id}", request -> StubServer.Reply.ok(socialProof(request.param(0))));
        server.route("GET", "v1/user-generated-content/gallery", this::gallery);
        server.route("GET", "v1/ratings-reviews/review-templates", request -> {
            JsonObject template = new JsonObject();
            template.addProperty("productId", text(product(request.query("productId", "")), "productId"));
            template.addProperty("maxRating", 5);
            template.add("ratingQuestions", new JsonArray());
            return StubServer.Reply.ok(template);
        });
        server.route("GET", "v1/ratings-reviews/reviews", this::reviews);
        server.route("POST", "v1/ratings-reviews/reviews", this::postReview);
        server.route("POST", "v1/ratings-reviews/reviews/{id}/feedback", request -> {
            JsonObject feedback = review(request.param(0)).getAsJsonObject("feedback");
            boolean helpful = !text(request.json(), "feedbackType").toLowerCase().contains("negative");
            String key = helpful ? "positiveCount" : "negativeCount";
            feedback.addProperty(key, feedback.get(key).getAsInt() + 1);
            return StubServer.Reply.ok(feedback);
        });
        server.route("POST", "v1/ratings-reviews/reviews/{id}/reports", request -> {
            JsonObject review = review(request.param(0));
            review.addProperty("reported", true);
            if (!review.has("reports")) review.add("reports", new JsonArray());
            review.getAsJsonArray("reports").add(request.json()); // its reason, comment and e-mail
            return new StubServer.Reply(204, null);
        });
        for (String kind : new String[] {"back-in-stock", "product-launch"}) {
            server.route("POST", "v1/comms/" + kind, request -> {
                JsonObject signUp = request.json();
                signUp.addProperty("kind", kind);
                store.signUps.add(signUp);
                return new StubServer.Reply(201, signUp);
            });
        }
    }

    private JsonObject product(String id) {
        JsonObject product = store.product(id);
        if (product == null) throw new IllegalArgumentException("no such product: " + id);
        return product;
    }

    /** One section of the product page, written from the product's data. */
    private StubServer.Reply section(StubServer.Request request) {
        JsonObject product = product(request.param(0));
        String section = request.param(1);
        JsonObject body = new JsonObject();
        switch (section) {
            case "specifications" -> {
                body.addProperty("viewTitle", "Specifications");
                JsonArray specifications = new JsonArray();
                specifications.add(specification("Brand", text(product, "brand")));
                specifications.add(specification("Colour", text(product, "colour")));
                specifications.add(specification("Product code", text(product, "productId")));
                body.add("specifications", specifications);
            }
            case "delivery" -> {
                body.addProperty("viewTitle", "Delivery");
                boolean free = number(product, "price") >= BasketRoutes.FREE_DELIVERY_FROM;
                JsonArray deliveries = new JsonArray();
                deliveries.add(delivery("Standard delivery", free ? "Free" : "£4.50", "Delivered in 2 to 5 working days"));
                deliveries.add(delivery("Click & Collect", free ? "Free" : "£2.50", "Collect from a shop from the next day"));
                body.add("deliveries", deliveries);
            }
            case "information", "moreservicedetails", "featuremessages", "additionalmessage", "howtouse" ->
                html(body, "Product information", text(product, "description"));
            case "brandinformation" -> html(body, "About " + text(product, "brand"),
                text(product, "brand") + " has " + countOfBrand(text(product, "brand")) + " products in our range.");
            case "returns" -> html(body, "Returns", "Return " + text(product, "title") + " within 35 days for a full refund.");
            case "promotionalmessage" -> html(body, "Offer", text(product, "wasPrice").isEmpty()
                ? "" : "Now £" + text(product, "price") + ", was £" + text(product, "wasPrice"));
            default -> {
                return StubServer.Reply.notFound("no such section: " + section);
            }
        }
        return StubServer.Reply.ok(body);
    }

    private static void html(JsonObject body, String title, String text) {
        body.addProperty("viewTitle", title);
        body.addProperty("htmlContent", text.isEmpty() ? "" : "<p>" + text + "</p>");
    }

    private static JsonObject specification(String name, String value) {
        JsonObject specification = new JsonObject();
        specification.addProperty("name", name);
        JsonArray values = new JsonArray();
        values.add(value);
        specification.add("values", values);
        return specification;
    }

    private static JsonObject delivery(String title, String price, String description) {
        JsonObject delivery = new JsonObject();
        delivery.addProperty("title", title);
        delivery.addProperty("price", price);
        delivery.addProperty("description", description);
        return delivery;
    }

    private int countOfBrand(String brand) {
        int count = 0;
        for (JsonElement element : store.products()) if (text(element.getAsJsonObject(), "brand").equals(brand)) count++;
        return count;
    }

    private JsonObject review(String id) {
        for (JsonObject review : reviews) if (text(review, "id").equals(id)) return review;
        throw new IllegalArgumentException("no such review: " + id);
    }

    /**
     * The posted reviews of the product, of the star ratings `filters` lists (all when it lists none), newest first, by
     * rating, most helpful or those with photos first, paged, with the summary of all the product's reviews.
     */
    private StubServer.Reply reviews(StubServer.Request request) {
        String productId = text(product(request.query("productId", "")), "productId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject review : reviews) if (text(review, "productId").equals(productId)) all.add(0, review);
        List<String> stars = new ArrayList<>();
        for (String star : request.query("filters", "").split(",")) if (!star.isBlank()) stars.add(star.trim());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject review : all) if (stars.isEmpty() || stars.contains(String.valueOf(Math.round(rating(review))))) found.add(review);
        String sort = request.query("sort", "");
        if (sort.toLowerCase().contains("rating")) {
            found.sort((a, b) -> Double.compare(rating(b), rating(a)));
            if (sort.toLowerCase().contains("low")) java.util.Collections.reverse(found);
        } else if (sort.equals("useful")) {
            found.sort((a, b) -> Double.compare(number(b.getAsJsonObject("feedback"), "positiveCount"), number(a.getAsJsonObject("feedback"), "positiveCount")));
        } else if (sort.equals("media-sort")) {
            found.sort((a, b) -> Boolean.compare(hasPhotos(b), hasPhotos(a)));
        }
        int pageSize = Math.max(1, request.queryInt("pageSize", 20));
        int page = Math.max(1, request.queryInt("pageNumber", 1));
        JsonArray shown = new JsonArray();
        found.stream().skip((long) (page - 1) * pageSize).limit(pageSize).forEach(shown::add);
        JsonObject summary = new JsonObject();
        summary.addProperty("totalResults", found.size());
        summary.addProperty("totalPages", (found.size() + pageSize - 1) / pageSize);
        summary.addProperty("pageSize", pageSize);
        summary.addProperty("currentPageNumber", page);
        JsonObject body = new JsonObject();
        body.add("summary", summary);
        body.add("reviews", shown);
        body.add("overallRatings", overallRatings(all));
        return StubServer.Reply.ok(body);
    }

    /** The product's rating summary: the average (to one decimal) of its reviews' ratings, and how many gave each star. */
    private static JsonObject overallRatings(List<JsonObject> found) {
        double sum = 0;
        int[] counts = new int[6];
        for (JsonObject review : found) {
            double rating = rating(review);
            sum += rating;
            long stars = Math.round(rating);
            if (stars >= 1 && stars <= 5) counts[(int) stars]++;
        }
        JsonArray items = new JsonArray();
        for (int stars = 5; stars >= 1; stars--) {
            JsonObject item = new JsonObject();
            item.addProperty("label", stars + " stars");
            item.addProperty("numberOfReviews", counts[stars]);
            item.addProperty("order", 6 - stars);
            items.add(item);
        }
        JsonObject ratings = new JsonObject();
        ratings.addProperty("value", found.isEmpty() ? 0 : Math.round(sum / found.size() * 10) / 10.0);
        ratings.addProperty("maxValue", 5);
        ratings.addProperty("count", found.size());
        ratings.add("overallRatingsItems", items);
        return ratings;
    }

    private static double rating(JsonObject review) {
        return number(review.getAsJsonObject("overallRating"), "value");
    }

    private static boolean hasPhotos(JsonObject review) {
        return review.has("media") && review.getAsJsonArray("media").size() > 0;
    }

    /**
     * Keeps a review as the app sends it: a multipart form whose "form" part holds the review JSON (a "photo" part may
     * follow); it needs a rating of 1 to 5 and accepted terms.
     */
    private StubServer.Reply postReview(StubServer.Request request) {
        JsonObject body = JsonParser.parseString(request.part("form")).getAsJsonObject();
        String productId = text(product(text(body, "productId")), "productId");
        JsonObject sent = body.has("review") ? body.getAsJsonObject("review") : new JsonObject();
        int stars = sent.has("overallRating") ? sent.get("overallRating").getAsInt() : 0;
        if (stars < 1 || stars > 5) throw new IllegalArgumentException("a rating of 1 to 5 is needed");
        if (!body.has("termsAccepted") || !body.get("termsAccepted").getAsBoolean()) {
            throw new IllegalArgumentException("the terms must be accepted");
        }
        JsonObject review = new JsonObject();
        review.addProperty("id", store.newId(""));
        review.addProperty("productId", productId);
        review.addProperty("title", text(sent, "title"));
        review.addProperty("text", text(sent, "text"));
        review.addProperty("date", System.currentTimeMillis());
        JsonObject reviewer = new JsonObject();
        String name = body.has("reviewer") ? text(body.getAsJsonObject("reviewer"), "username") : "";
        reviewer.addProperty("userName", name.isBlank() ? "Anonymous" : name);
        review.add("reviewer", reviewer);
        JsonObject overall = new JsonObject();
        overall.addProperty("value", stars);
        overall.addProperty("maxValue", 5);
        review.add("overallRating", overall);
        JsonObject feedback = new JsonObject();
        feedback.addProperty("positiveCount", 0);
        feedback.addProperty("negativeCount", 0);
        review.add("feedback", feedback);
        review.add("media", new JsonArray());
        review.add("tags", new JsonArray());
        review.add("ratingsQuestions", body.has("ratingQuestions") ? body.get("ratingQuestions") : new JsonArray());
        review.add("comments", new JsonArray());
        reviews.add(review);
        return new StubServer.Reply(201, review);
    }

    /** Interest-free and interest-bearing monthly plans for the sku's price. */
    private StubServer.Reply creditOptions(StubServer.Request request) {
        double price = number(product(request.param(0)), "price");
        JsonArray offers = new JsonArray();
        for (int months : new int[] {12, 24}) {
            double rate = months == 12 ? 0 : 9.9;
            double total = price * (1 + rate / 100 * months / 12);
            JsonObject offer = new JsonObject();
            offer.addProperty("summary", String.format("£%.2f a month for %d months", total / months, months));
            offer.addProperty("productCost", String.format("Cash price £%.2f", price));
            offer.addProperty("totalAmountPayable", String.format("Total payable £%.2f", total));
            offer.addProperty("interestRate", rate + "% APR representative");
            offers.add(offer);
        }
        JsonObject group = new JsonObject();
        group.addProperty("title", "Pay monthly");
        group.addProperty("type", "instalments");
        group.add("offers", offers);
        JsonArray groups = new JsonArray();
        if (price >= 99) groups.add(group);
        JsonObject requirement = new JsonObject();
        requirement.addProperty("icon", "age");
        requirement.addProperty("description", "Be 18 or over and live in the UK");
        JsonArray requirements = new JsonArray();
        requirements.add(requirement);
        JsonObject criteria = new JsonObject();
        criteria.addProperty("category", "Who can apply");
        criteria.add("requirements", requirements);
        JsonArray allCriteria = new JsonArray();
        allCriteria.add(criteria);
        JsonObject body = new JsonObject();
        body.addProperty("lenderPolicy", "Credit is subject to status.");
        body.addProperty("buttonURL", "http://" + request.header("Host") + "/finance");
        body.addProperty("footer", "Plans are available on orders of £99 or more.");
        body.add("applicationCriteria", allCriteria);
        body.add("offerGroups", groups);
        return StubServer.Reply.ok(body);
    }

    /** For each product: how many baskets and wish lists hold it, and a low-stock note. */
    private JsonObject socialProof(String... ids) {
        JsonArray proofs = new JsonArray();
        for (String id : ids) {
            JsonObject product = store.product(id.trim());
            if (product == null) continue;
            String skuId = text(product, "skuId");
            long inBaskets = store.baskets.values().stream().filter(basket -> basket.containsKey(skuId)).count();
            long inLists = store.wishLists.values().stream()
                .filter(list -> list.getAsJsonArray("items").toString().contains("\"" + skuId + "\"")).count();
            JsonArray messages = new JsonArray();
            // each message is its title and text, parted by "| " as the app splits them
            if (inBaskets > 0) messages.add(message(inBaskets + (inBaskets == 1 ? " person| has" : " people| have") + " this in their basket"));
            if (inLists > 0) messages.add(message("On " + inLists + (inLists == 1 ? " wish list" : " wish lists") + "| saved by shoppers"));
            double stock = number(product, "stock");
            if (stock > 0 && stock <= 3) messages.add(message("Only " + (int) stock + " left| in stock"));
            if (messages.isEmpty()) continue;
            JsonObject proof = new JsonObject();
            JsonObject about = new JsonObject();
            about.addProperty("id", text(product, "productId"));
            proof.add("product", about);
            proof.add("messages", messages);
            proofs.add(proof);
        }
        JsonObject body = new JsonObject();
        body.add("calraTor", proofs);
        return body;
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    /** Customer photos: one post per product, paged by page and resultsPerPage. */
    private StubServer.Reply gallery(StubServer.Request request) {
        int perPage = Math.max(1, request.queryInt("resultsPerPage", 12));
        int page = Math.max(1, request.queryInt("page", 1));
        JsonArray assets = new JsonArray();
        int total = store.products().size();
        for (int i = (page - 1) * perPage; i < Math.min(total, page * perPage); i++) {
            assets.add(ugcPost(request, store.products().get(i).getAsJsonObject()));
        }
        JsonObject body = new JsonObject();
        body.addProperty("navigationTitle", "Customer photos");
        body.addProperty("descriptionTitle", "As seen at home");
        body.addProperty("descriptionBody", "Photos our customers shared of what they bought.");
        body.add("assets", assets);
        body.addProperty("totalPages", (total + perPage - 1) / perPage);
        return StubServer.Reply.ok(body);
    }

    /** A customer photo post of one product (the customer photos gallery, the homepage's photo strip). */
    static JsonObject ugcPost(StubServer.Request request, JsonObject product) {
        String image = CatalogueRoutes.imageUrl(request, text(product, "productId"));
        JsonObject item = new JsonObject();
        item.addProperty("id", text(product, "productId"));
        item.addProperty("title", text(product, "title"));
        item.addProperty("url", "/products/" + text(product, "productId"));
        item.addProperty("image", image);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject picture = new JsonObject();
        picture.addProperty("small", image);
        picture.addProperty("medium", image);
        picture.addProperty("original", image);
        JsonArray pictures = new JsonArray();
        pictures.add(picture);
        JsonObject media = new JsonObject();
        media.add("images", pictures); // an image post carries no videos list
        JsonObject post = new JsonObject();
        post.addProperty("id", "ugc-" + text(product, "productId"));
        post.addProperty("type", "image");
        post.addProperty("caption", "My new " + text(product, "title"));
        post.addProperty("publishedDate", "2026-12-01T10:00:00");
        post.addProperty("source", "instagram");
        post.addProperty("publisher", "@customer" + text(product, "productId"));
        post.addProperty("isPartner", false);
        post.addProperty("accessibleTitle", "Customer photo of " + text(product, "title"));
        post.add("products", items);
        post.add("tags", new JsonArray());
        post.add("media", media);
        return post;
    }
}
