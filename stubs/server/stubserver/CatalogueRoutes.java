/*
 * Backend stand-in (StubServer): the catalogue endpoints, computed from stubs/data/catalogue.json: the
 * homepage (v2/content/home/android), departments, categories and brands (v1/v3/v4/categories/...), a brand page's
 * content (v1/content/category/{id}), search and
 * browse (v3/v4/v5 search), suggestions and trending searches, products (v2/products, v3/active-retired,
 * v3/products/productcards, barcode), stock, social proof and recommendations.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Store.number;
import static stubserver.Store.text;

final class CatalogueRoutes {

    private final StubServer server;
    private final Store store;

    CatalogueRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "v2/content/home/android", this::homepage);
        server.route("GET", "v1/categories/departments/brands", request -> StubServer.Reply.ok(brands()));
        server.route("GET", "v[13]/categories/departments", request -> StubServer.Reply.ok(withBrandsPage(request, tree(request, null))));
        server.route("GET", "v[13]/categories/departments/{id}", request -> StubServer.Reply.ok(tree(request, request.param(0))));
        server.route("GET", "v4/categories/departments", request -> StubServer.Reply.ok(sections(request, null)));
        server.route("GET", "v4/categories/departments/{id}", request -> StubServer.Reply.ok(sections(request, request.param(0))));
        server.route("GET", "v1/categories/{id}", request -> StubServer.Reply.ok(tree(request, request.param(0))));
        server.route("GET", "v1/content/category/{id}", request -> StubServer.Reply.ok(content(request, request.param(0))));
        server.route("GET", "v1/search/trending", request -> StubServer.Reply.ok(trending()));
        server.route("GET", "v1/search/suggestions", this::suggestions);
        server.route("GET", "v[345]/search", request -> search(request, request.query("q", ""), null));
        server.route("GET", "v[345]/search/browse", request -> search(request, "", request.query("categoryId", "").replaceFirst("^N-", "")));
        server.route("GET", "v2/products/{id}", this::product);
        server.route("GET", "v2/products/sku/{id}", this::product);
        server.route("GET", "v1/products/barcode/{code}", this::barcode);
        server.route("GET", "v3/active-retired/products/{id}", this::productDetails);
        server.route("GET", "v3/active-retired/sku/{id}", this::productDetails);
        server.route("POST", "v3/products/productcards", this::productCards);
        server.route("POST", "v3/recommendations", this::recommendations);
        server.route("GET", "v2/stock", this::stock);
    }

    static String imageUrl(StubServer.Request request, String id) {
        // Every image URL points back at this server's own images route over plain http, so the
        // app is shown generated solid-colour placeholders instead of product photos from an image
        // host.
        return "http://" + request.header("Host") + "/images/" + id + ".png";
    }

    // ---- homepage ----------------------------------------------------------------------------------------

    /** The homepage cards: banners, the departments and the recently viewed products, less the cards dismissed. */
    private StubServer.Reply homepage(StubServer.Request request) {
        JsonObject body = request.json();
        List<String> dismissed = new ArrayList<>();
        if (body.has("dismissedComponentIDs")) {
            body.getAsJsonArray("dismissedComponentIDs").forEach(id -> dismissed.add(id.getAsString()));
        }
        JsonArray cards = new JsonArray();
        JsonObject banner = card("simpleBanner", "home-banner");
        banner.addProperty("title", "New in this week");
        banner.addProperty("body", store.products().size() + " products across " + store.departments().size() + " departments");
        banner.addProperty("textColor", "#FFFFFF");
        banner.addProperty("cornerRadius", 8);
        banner.add("destination", destination("search", "new"));
        cards.add(banner);

        JsonObject departments = card("departments", "home-departments");
        departments.addProperty("title", "Shop by department");
        departments.addProperty("textColor", "#FFFFFF");
        JsonArray categories = new JsonArray();
        for (JsonElement element : store.departments()) {
            JsonObject department = element.getAsJsonObject();
            JsonObject category = new JsonObject();
            category.addProperty("name", text(department, "name"));
            category.addProperty("id", text(department, "id"));
            category.addProperty("image", imageUrl(request, text(department, "id")));
            category.add("gradient", gradient("#F5F1EA", "#E8E1D5")); // light tiles: the app draws their names in its dark text colour
            categories.add(category);
        }
        departments.add("categories", categories);
        departments.add("button", button("View all", "View all departments", "tertiaryInverted", destination("departments", ""))); // white underline on the blue card
        cards.add(departments);

        JsonArray recent = new JsonArray();
        String viewed = body.has("recentlyViewed") ? text(body, "recentlyViewed") : text(body, "productIds");
        for (String id : viewed.split(",")) {
            JsonObject product = store.product(id.trim());
            if (product != null) recent.add(card(request, product));
        }
        // sent while empty too: the app fills it with the products it keeps as they are viewed
        JsonObject list = new JsonObject();
        list.add("products", recent);
        list.add("monetateDecisions", new JsonArray());
        list.addProperty("dataSource", "recentlyViewed");
        list.addProperty("style", "primary");
        list.addProperty("styleDark", "primary");
        JsonObject section = card("titlesHeaderList", "home-recently-viewed");
        section.addProperty("dataSource", "recentlyViewed");
        section.addProperty("title", "Recently viewed");
        section.addProperty("textColor", "#FFFFFF");
        for (String key : new String[] {"topBackGradient", "inlineGradient", "bottomBackGradient"}) {
            section.add(key, gradient("#2C3E50", "#34495E"));
        }
        section.add("list", list);
        cards.add(section);

        JsonObject welcome = card("simpleBanner2", "home-welcome");
        welcome.addProperty("title", "Welcome");
        welcome.addProperty("body", "Find something new in " + store.departments().size() + " departments.");
        welcome.addProperty("bodyColor", "#FFFFFF");
        welcome.addProperty("textColor", "#FFFFFF");
        welcome.addProperty("showIcon", false);
        welcome.add("button", button("Shop now", "Shop now", "secondary", destination("departments", "")));
        JsonObject dismissible = new JsonObject();
        dismissible.addProperty("componentID", "home-welcome");
        dismissible.addProperty("accessibleTitle", "Dismiss");
        dismissible.addProperty("trackingID", "home-welcome");
        dismissible.addProperty("dismissOnClick", false);
        welcome.add("dismissible", dismissible);
        cards.add(welcome);

        // the customer photo strip: a post of each of the first products, and the way to all of them
        JsonObject ugc = card("ugc", "home-ugc");
        ugc.addProperty("title", "As seen at home");
        ugc.addProperty("body", "Photos our customers shared");
        ugc.addProperty("accessibleTitle", "As seen at home");
        ugc.addProperty("textColor", "#FFFFFF");
        ugc.addProperty("backgroundColor", "#2C3E50");
        ugc.addProperty("tileBackgroundColor", "#34495E");
        JsonArray posts = new JsonArray();
        for (int i = 0; i < Math.min(4, store.products().size()); i++) {
            posts.add(ProductInfoRoutes.ugcPost(request, store.products().get(i).getAsJsonObject()));
        }
        JsonObject ugcList = new JsonObject();
        ugcList.addProperty("dataSource", "productList");
        ugcList.addProperty("style", "primary");
        ugcList.add("ugcWithMedia", posts);
        ugc.add("list", ugcList);
        ugc.add("button", button("See all photos", "See all customer photos", "secondary", destination("ugcGallery", "")));
        cards.add(ugc);

        JsonArray shown = new JsonArray();
        cards.forEach(card -> {
            if (!dismissed.contains(text(card.getAsJsonObject(), "androidCardID"))) shown.add(card);
        });
        JsonObject response = new JsonObject();
        response.add("cards", shown);
        response.addProperty("greetingTrackingID", "greeting");
        response.addProperty("searchButtonTrackingID", "search");
        response.addProperty("signInTrackingID", "sign-in");
        JsonArray removed = new JsonArray();
        dismissed.forEach(removed::add);
        response.add("dismissibleIDsToRemove", removed);
        response.add("experiments", body.has("experiments") ? body.get("experiments") : new JsonArray());
        return StubServer.Reply.ok(response);
    }

    private static JsonObject card(String type, String id) {
        JsonObject card = new JsonObject();
        card.addProperty("type", type);
        card.addProperty("androidCardID", id);
        card.addProperty("trackingID", id);
        card.addProperty("separatorColor", "#E0E0E0");
        JsonArray permissions = new JsonArray();
        permissions.add("any"); // the app shows a card only to the users its permissions name
        card.add("permissions", permissions);
        card.add("backgroundGradient", gradient("#1F4E79", "#2E75B6"));
        return card;
    }

    /** A card's button; the app reads its style in both themes (a missing style fails the button). */
    private static JsonObject button(String title, String accessibleTitle, String style, JsonObject destination) {
        JsonObject button = new JsonObject();
        button.addProperty("title", title);
        button.addProperty("accessibleTitle", accessibleTitle);
        button.addProperty("style", style);
        button.addProperty("styleDark", style);
        button.add("destination", destination);
        return button;
    }

    private static JsonObject gradient(String from, String to) {
        JsonObject gradient = new JsonObject();
        JsonArray colors = new JsonArray();
        colors.add(from);
        colors.add(to);
        gradient.add("colors", colors);
        gradient.add("startPoint", point(0, 0));
        gradient.add("endPoint", point(1, 1));
        return gradient;
    }

    private static JsonObject point(int x, int y) {
        JsonObject point = new JsonObject();
        point.addProperty("x", x);
        point.addProperty("y", y);
        return point;
    }

    static JsonObject destination(String contentType, String value) {
        JsonObject destination = new JsonObject();
        destination.addProperty("contentType", contentType);
        destination.addProperty("value", value);
        return destination;
    }

    // ---- departments, categories, brands -----------------------------------------------------------------

    /** The department tree from the root (id null), or the node with that id and its children. */
    private JsonObject tree(StubServer.Request request, String id) {
        JsonObject root = node(request, "departments", "Departments", "root", new JsonArray());
        for (JsonElement element : store.departments()) {
            JsonObject department = element.getAsJsonObject();
            JsonArray children = new JsonArray();
            for (JsonElement category : department.getAsJsonArray("categories")) {
                JsonObject leaf = category.getAsJsonObject();
                children.add(node(request, text(leaf, "id"), text(leaf, "name"), "product_list", new JsonArray()));
            }
            JsonObject node = node(request, text(department, "id"), text(department, "name"), "category_page", children);
            root.getAsJsonArray("child").add(node);
            if (text(department, "id").equals(id)) return node;
            for (JsonElement child : children) {
                if (text(child.getAsJsonObject(), "id").equals(id)) return child.getAsJsonObject();
            }
        }
        if (id != null) throw new IllegalArgumentException("no such category: " + id);
        return root;
    }

    /** The department list the app shows: the departments, then the brands A-Z page. */
    private static JsonObject withBrandsPage(StubServer.Request request, JsonObject root) {
        root.getAsJsonArray("child").add(node(request, "brands", "Brands A-Z", "brand_page", new JsonArray()));
        return root;
    }

    /**
     * A category's page content (a brand page's): one column holding the image of its first child category (else its
     * own) and a carousel banner that opens that category's product list.
     */
    private JsonObject content(StubServer.Request request, String id) {
        JsonObject category = tree(request, id);
        JsonArray children = category.getAsJsonArray("child");
        JsonObject featured = children.size() > 0 ? children.get(0).getAsJsonObject() : category;
        JsonObject image = new JsonObject();
        image.addProperty("imageUrl", imageUrl(request, text(featured, "id")));
        image.addProperty("keyText", text(featured, "name").toLowerCase(Locale.ROOT));
        JsonObject banner = new JsonObject();
        banner.addProperty("portraitBannerUrl", imageUrl(request, text(featured, "id")));
        banner.addProperty("landscapeBannerUrl", imageUrl(request, text(featured, "id")));
        banner.addProperty("term", text(featured, "id"));
        banner.addProperty("type", "CategoryProductList");
        JsonObject column = new JsonObject();
        column.add("image", image);
        column.add("carousel", banner);
        JsonObject container = new JsonObject();
        container.add("splitColumn", column);
        JsonObject area = new JsonObject();
        area.add("container", container);
        JsonObject page = new JsonObject();
        page.add("dynamicAreaPageContent", area);
        JsonObject response = new JsonObject();
        response.add("jcr:content", page);
        return response;
    }

    private static JsonObject node(StubServer.Request request, String id, String name, String type, JsonArray children) {
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("linkedId", id);
        node.addProperty("type", type);
        node.addProperty("name", name);
        node.add("child", children);
        // The browse path the app reads a category's id from (its /N-<id> segment).
        node.addProperty("url", "/browse/" + slug(name) + "/_/N-" + id);
        JsonObject images = new JsonObject();
        images.addProperty("heroImage", imageUrl(request, id));
        node.add("images", images);
        return node;
    }

    /** The v4 form: one section listing the children of the root or of the department. */
    private JsonObject sections(StubServer.Request request, String id) {
        JsonObject node = tree(request, id);
        JsonArray elements = new JsonArray();
        for (JsonElement element : node.getAsJsonArray("child")) {
            JsonObject child = element.getAsJsonObject();
            JsonObject cell = new JsonObject();
            cell.addProperty("title", text(child, "name"));
            cell.addProperty("accessibleTitle", text(child, "name"));
            cell.addProperty("styleName", "default");
            String contentType = "category_page".equals(text(child, "type")) ? "category" : "productList";
            cell.add("destination", destination(contentType, text(child, "id")));
            elements.add(cell);
        }
        JsonObject header = new JsonObject();
        header.addProperty("styleName", "default");
        header.addProperty("title", text(node, "name"));
        JsonObject section = new JsonObject();
        section.add("header", header);
        section.add("elements", elements);
        JsonArray sections = new JsonArray();
        sections.add(section);
        JsonObject response = new JsonObject();
        response.addProperty("title", text(node, "name"));
        response.addProperty("showSearchBar", id == null);
        response.addProperty("styleName", "default");
        JsonObject style = new JsonObject();
        style.addProperty("name", "default");
        for (String colour : new String[] {"backgroundColor", "textColor", "touchDownColor", "chevronColor", "iconColor"}) {
            boolean dark = !colour.equals("backgroundColor") && !colour.equals("touchDownColor");
            style.addProperty(colour, dark ? "#1A1A1A" : "#FFFFFF");
            style.addProperty(colour + "Inverted", dark ? "#FFFFFF" : "#1A1A1A");
        }
        JsonArray styles = new JsonArray();
        styles.add(style);
        response.add("styles", styles);
        response.add("sections", sections);
        return response;
    }

    /** The brands of the catalogue by first letter, each with its product count. */
    private JsonObject brands() {
        Map<String, Integer> counts = new TreeMap<>();
        for (JsonElement element : store.products()) counts.merge(text(element.getAsJsonObject(), "brand"), 1, Integer::sum);
        Map<String, JsonArray> byLetter = new TreeMap<>();
        counts.forEach((brand, count) -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("label", brand);
            entry.addProperty("navigationState", "brand=" + brand);
            entry.addProperty("count", String.valueOf(count));
            byLetter.computeIfAbsent(brand.substring(0, 1).toUpperCase(Locale.ROOT), letter -> new JsonArray()).add(entry);
        });
        JsonObject letters = new JsonObject();
        byLetter.forEach(letters::add);
        JsonObject response = new JsonObject();
        response.add("brands", letters);
        return response;
    }

    // ---- search ------------------------------------------------------------------------------------------

    private JsonArray trending() {
        JsonArray trending = new JsonArray();
        for (JsonElement element : store.departments()) {
            JsonObject category = element.getAsJsonObject().getAsJsonArray("categories").get(0).getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.addProperty("displayText", text(category, "name"));
            entry.addProperty("searchTerm", text(category, "name").toLowerCase(Locale.ROOT));
            trending.add(entry);
        }
        return trending;
    }

    /** Brands, categories and product titles that contain the typed term. */
    private StubServer.Reply suggestions(StubServer.Request request) {
        String term = request.query("q", "").toLowerCase(Locale.ROOT);
        JsonArray brands = new JsonArray();
        JsonArray categories = new JsonArray();
        JsonArray popular = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement element : store.products()) {
            JsonObject product = element.getAsJsonObject();
            String brand = text(product, "brand");
            if (brand.toLowerCase(Locale.ROOT).contains(term) && !seen.contains(brand)) {
                seen.add(brand);
                brands.add(suggestion(brand, "brand=" + brand));
            }
            if (text(product, "title").toLowerCase(Locale.ROOT).contains(term)) {
                popular.add(suggestion(text(product, "title").toLowerCase(Locale.ROOT), text(product, "title")));
            }
        }
        for (JsonElement element : store.departments()) {
            for (JsonElement category : element.getAsJsonObject().getAsJsonArray("categories")) {
                String name = text(category.getAsJsonObject(), "name");
                if (name.toLowerCase(Locale.ROOT).contains(term)) categories.add(suggestion(name, text(category.getAsJsonObject(), "id")));
            }
        }
        JsonObject suggestions = new JsonObject();
        suggestions.add("brands", brands);
        suggestions.add("categories", categories);
        suggestions.add("contents", new JsonArray());
        suggestions.add("popularSearches", popular);
        suggestions.add("popularSearchesWithDepartments", new JsonArray());
        JsonObject response = new JsonObject();
        response.add("suggestions", suggestions);
        return StubServer.Reply.ok(response);
    }

    private static JsonObject suggestion(String name, String path) {
        JsonObject entry = new JsonObject();
        entry.addProperty("name", name);
        entry.addProperty("term", name);
        entry.addProperty("navigationPath", path);
        return entry;
    }

    /**
     * The products whose title, brand or category holds every word of the query, or that sit in the category
     * (or department), narrowed by the chosen facets (`brand=<name>`, `colour=<name>`, comma-separated), sorted
     * and paged as asked, with the brand and colour facets of what matched.
     */
    private StubServer.Reply search(StubServer.Request request, String query, String categoryId) {
        List<String> words = new ArrayList<>();
        for (String word : query.toLowerCase(Locale.ROOT).split("\\s+")) if (!word.isBlank()) words.add(word);
        String facet = request.query("facetId", "");
        List<String> chosen = new ArrayList<>();
        for (String one : facet.split(",")) if (one.contains("=")) chosen.add(one.trim());
        List<JsonObject> matched = new ArrayList<>();
        for (JsonElement element : store.products()) {
            JsonObject product = element.getAsJsonObject();
            String categoryOf = text(product, "categoryId");
            String haystack = (text(product, "title") + " " + text(product, "brand") + " " + categoryName(categoryOf))
                .toLowerCase(Locale.ROOT);
            boolean matches = categoryId == null
                ? words.stream().allMatch(haystack::contains)
                : categoryOf.equals(categoryId) || departmentOf(categoryOf).equals(categoryId);
            if (matches) matched.add(product);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : matched) {
            boolean brandOk = chosen.stream().noneMatch(one -> one.startsWith("brand=")) || chosen.contains("brand=" + text(product, "brand"));
            boolean colourOk = chosen.stream().noneMatch(one -> one.startsWith("colour=")) || chosen.contains("colour=" + text(product, "colour"));
            if (brandOk && colourOk) found.add(product);
        }
        String sortBy = request.query("sortBy", "");
        if (sortBy.startsWith("price")) found.sort(Comparator.comparingDouble(product -> number(product, "price")));
        if ("priceHigh".equals(sortBy) || "price_desc".equals(sortBy)) java.util.Collections.reverse(found);
        if (sortBy.startsWith("rating")) found.sort(Comparator.comparingDouble(product -> -number(product, "averageRating")));
        int pageSize = Math.max(1, request.queryInt("pageSize", 24));
        int page = Math.max(1, request.queryInt("page", 1));
        JsonArray products = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            products.add(card(request, found.get(i)));
        }
        String heading = categoryId != null ? categoryName(categoryId) : query;
        JsonObject results = new JsonObject();
        results.addProperty("baseFacetId", facet);
        results.add("crumbs", new JsonArray());
        JsonArray facets = new JsonArray();
        facets.add(facet("Brand", "brand", matched, chosen));
        facets.add(facet("Colour", "colour", matched, chosen));
        results.add("facets", facets);
        JsonObject facetsInformation = new JsonObject();
        facetsInformation.addProperty("isFiltered", !chosen.isEmpty());
        facetsInformation.addProperty("isFilteredByBrand", chosen.stream().anyMatch(one -> one.startsWith("brand=")));
        results.add("facetsInformation", facetsInformation);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("allowFiltering", true);
        pageInfo.addProperty("allowSearch", true);
        results.add("pageInfo", pageInfo);
        JsonObject pageInformation = new JsonObject();
        pageInformation.addProperty("description", found.size() + " results");
        pageInformation.addProperty("heading", heading);
        pageInformation.addProperty("title", heading);
        results.add("pageInformation", pageInformation);
        results.addProperty("pagesAvailable", (found.size() + pageSize - 1) / pageSize);
        results.add("products", products);
        results.addProperty("results", found.size());
        results.addProperty("categoryTitle", heading);
        results.add("alternativeSearchSuggestions", new JsonArray());
        JsonObject adTech = new JsonObject();
        adTech.add("ads", new JsonArray());
        JsonObject response = new JsonObject();
        response.add("adTech", adTech);
        response.add("productResults", results);
        return StubServer.Reply.ok(response);
    }

    private String categoryName(String id) {
        return categoryName(store, id);
    }

    /** One facet: each value of the key among the products, with its count and whether it is chosen. */
    private static JsonObject facet(String name, String key, List<JsonObject> products, List<String> chosen) {
        Map<String, Integer> counts = new TreeMap<>();
        for (JsonObject product : products) counts.merge(text(product, key), 1, Integer::sum);
        JsonArray details = new JsonArray();
        counts.forEach((value, count) -> {
            JsonObject detail = new JsonObject();
            detail.addProperty("id", key + "=" + value);
            detail.addProperty("facetId", key + "=" + value);
            detail.addProperty("label", value);
            detail.addProperty("quantity", count);
            detail.addProperty("qty", count);
            detail.addProperty("color", "colour".equals(key) ? value : "");
            detail.addProperty("isSelected", chosen.contains(key + "=" + value));
            detail.addProperty("trackingId", key);
            details.add(detail);
        });
        JsonObject facet = new JsonObject();
        facet.addProperty("name", name);
        facet.addProperty("type", key);
        facet.addProperty("dimensionName", key);
        facet.add("details", details);
        return facet;
    }

    static String categoryName(Store store, String id) {
        for (JsonElement element : store.departments()) {
            JsonObject department = element.getAsJsonObject();
            if (text(department, "id").equals(id)) return text(department, "name");
            for (JsonElement category : department.getAsJsonArray("categories")) {
                if (text(category.getAsJsonObject(), "id").equals(id)) return text(category.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private String departmentOf(String categoryId) {
        for (JsonElement element : store.departments()) {
            for (JsonElement category : element.getAsJsonObject().getAsJsonArray("categories")) {
                if (text(category.getAsJsonObject(), "id").equals(categoryId)) return text(element.getAsJsonObject(), "id");
            }
        }
        return "";
    }

    /** A product card, with the keys of every product-card form the app reads (v3/v4 and v5 search, cards). */
    static JsonObject card(StubServer.Request request, JsonObject product) {
        String price = text(product, "price");
        String was = text(product, "wasPrice");
        boolean outOfStock = number(product, "stock") == 0;
        JsonObject card = new JsonObject();
        card.addProperty("productId", text(product, "productId"));
        card.addProperty("code", text(product, "productId"));
        card.addProperty("defaultSkuId", text(product, "skuId"));
        card.addProperty("title", text(product, "title"));
        card.addProperty("brand", text(product, "brand"));
        card.addProperty("image", imageUrl(request, text(product, "productId")));
        card.add("alternativeImageUrls", new JsonArray());
        card.addProperty("averageRating", number(product, "averageRating"));
        card.addProperty("reviews", (int) number(product, "reviews"));
        card.addProperty("outOfStock", outOfStock);
        card.addProperty("isAvailableToOrder", !outOfStock);
        card.addProperty("emailMeWhenAvailable", outOfStock);
        card.addProperty("isSponsoredProduct", false);
        card.addProperty("nonPromoMessage", "");
        card.add("promotionalMessages", new JsonArray());
        card.addProperty("colorSwatchSelected", 0);
        JsonObject swatch = new JsonObject();
        swatch.addProperty("color", text(product, "colour"));
        swatch.addProperty("basicColor", text(product, "colour"));
        swatch.addProperty("colorSwatchUrl", imageUrl(request, "swatch-" + text(product, "colour")));
        swatch.addProperty("isAvailable", !outOfStock);
        swatch.addProperty("skuId", text(product, "skuId"));
        JsonArray swatches = new JsonArray();
        swatches.add(swatch);
        card.add("colorSwatches", swatches);
        JsonObject prices = new JsonObject();
        prices.addProperty("now", price);
        prices.addProperty("was", was);
        prices.addProperty("currency", "GBP");
        card.add("price", prices);
        JsonObject displaying = new JsonObject();
        displaying.addProperty("nowPrice", "£" + price);
        displaying.addProperty("nowPriceAccessibility", price + " pounds");
        displaying.addProperty("isReduced", !was.isEmpty());
        displaying.addProperty("historicPrice", was.isEmpty() ? null : "£" + was);
        displaying.addProperty("historicPriceAccessibility", was.isEmpty() ? null : "was " + was + " pounds");
        card.add("displayingPrice", displaying);
        return card;
    }

    // ---- products ----------------------------------------------------------------------------------------

    JsonObject productOr404(String id) {
        JsonObject product = store.product(id);
        if (product == null) throw new IllegalArgumentException("no such product: " + id);
        return product;
    }

    /** The product page: analytics values and the layout rows the app draws, from the product's data. */
    private StubServer.Reply productDetails(StubServer.Request request) {
        JsonObject product = store.product(request.param(0));
        if (product == null) return StubServer.Reply.notFound("no such product: " + request.param(0));
        String productId = text(product, "productId");
        String skuId = text(product, "skuId");
        JsonObject analytic = new JsonObject();
        analytic.addProperty("productId", productId);
        analytic.addProperty("productTitle", text(product, "title"));
        analytic.addProperty("brandName", text(product, "brand"));
        analytic.addProperty("defaultSkuId", skuId);
        analytic.addProperty("defaultImageURL", imageUrl(request, productId));
        analytic.addProperty("averageRating", text(product, "averageRating"));
        analytic.addProperty("categoryId", text(product, "categoryId"));
        analytic.addProperty("price", text(product, "price"));
        JsonArray layout = new JsonArray();
        JsonObject media = row("media", "carousel");
        JsonObject variant = new JsonObject();
        JsonArray images = new JsonArray();
        images.add(imageUrl(request, productId));
        variant.add("imageLocations", images);
        variant.add("videos", new JsonArray());
        variant.addProperty("skuId", skuId);
        JsonArray medias = new JsonArray();
        medias.add(variant);
        media.add("medias", medias);
        layout.add(media);
        if (product.has("viewInRoom") && product.get("viewInRoom").getAsBoolean()) {
            JsonObject viewInRoom = row("virtualSofa", "virtualSofa"); // the carousel's view-in-room button
            viewInRoom.addProperty("labelText", "View in your room");
            layout.add(viewInRoom);
        }
        if (product.has("virtualLipstick") && product.get("virtualLipstick").getAsBoolean()) {
            JsonObject tryOn = row("virtualLipstick", "virtualLipstick"); // the carousel's lipstick try-on button
            tryOn.addProperty("brand", text(product, "brand"));
            tryOn.addProperty("labelText", "Try it on");
            layout.add(tryOn);
        }
        JsonObject title = row("productTitle", "productTitle");
        title.addProperty("mainTitle", text(product, "title"));
        title.addProperty("isAnyDayBrand", "Anyday".equals(text(product, "brand")));
        title.addProperty("isNewAnyDayBrand", false);
        layout.add(title);
        JsonObject summary = row("reviewSummary", "starRating");
        summary.addProperty("reviewsCountText", (int) number(product, "reviews") + " reviews");
        summary.addProperty("productId", productId);
        summary.addProperty("averageRating", number(product, "averageRating"));
        layout.add(summary);
        JsonObject pricing = row("pricing", "pricing");
        JsonArray prices = new JsonArray();
        prices.add("£" + text(product, "price"));
        if (!text(product, "wasPrice").isEmpty()) prices.add("Was £" + text(product, "wasPrice"));
        pricing.add("productPrices", prices);
        JsonObject priceVariant = new JsonObject();
        priceVariant.add("prices", prices);
        priceVariant.addProperty("pricePerUnit", "");
        priceVariant.addProperty("skuId", skuId);
        JsonArray priceVariants = new JsonArray();
        priceVariants.add(priceVariant);
        pricing.add("variants", priceVariants);
        pricing.addProperty("productUom", "");
        pricing.addProperty("isAnyDayBrand", "Anyday".equals(text(product, "brand")));
        layout.add(pricing);
        if (product.has("energyRating")) { // the energy label, with its information sheet and buying guide
            JsonObject label = new JsonObject();
            label.addProperty("isLegacy", false);
            label.addProperty("ratingValue", text(product, "energyRating"));
            label.addProperty("ratingLabel", "Energy class " + text(product, "energyRating"));
            label.addProperty("informationSheet", "https://www.shop.example/energy-labels/" + productId + ".pdf");
            label.addProperty("buyingGuide", "https://www.shop.example/buying-guides/energy-labels");
            label.addProperty("skuID", skuId);
            JsonObject rating = row("fennoTia", "fennoTia");
            JsonArray labels = new JsonArray();
            labels.add(label);
            rating.add("variants", labels);
            layout.add(rating);
        }
        if (number(product, "price") >= ProductInfoRoutes.CREDIT_FROM) { // interest-free over 12 months
            JsonObject offering = new JsonObject();
            offering.addProperty("financialProductType", "IFC");
            offering.addProperty("skuId", skuId);
            offering.addProperty("monthlyPayment", String.format("£%.2f", number(product, "price") / 12));
            offering.addProperty("creditTerm", "12 months");
            offering.addProperty("moreCreditOfferingsAvailable", true);
            JsonArray offerings = new JsonArray();
            offerings.add(offering);
            JsonObject credit = row("creditOfferings", "creditOfferings");
            credit.add("creditOfferings", offerings);
            layout.add(credit);
        }
        JsonObject selection = row("standardSelection", "standardSelection");
        JsonObject choice = new JsonObject();
        choice.addProperty("colourSwatch", "");
        choice.addProperty("displayCode", skuId);
        choice.addProperty("size", "");
        choice.addProperty("colour", text(product, "colour"));
        choice.addProperty("isAvailableToOrder", number(product, "stock") > 0);
        choice.addProperty("onOffer", !text(product, "wasPrice").isEmpty());
        choice.addProperty("skuId", skuId);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        selection.add("variants", choices);
        selection.addProperty("defaultSkuId", skuId);
        selection.addProperty("selectionType", "single");
        selection.addProperty("productId", productId);
        layout.add(selection);
        JsonObject quantity = row("purchaseQuantity", "quantityStepper");
        JsonObject restriction = new JsonObject();
        restriction.addProperty("maxPurchaseQuantity", (int) Math.min(10, number(product, "stock")));
        restriction.addProperty("isHidden", false);
        restriction.addProperty("skuId", skuId);
        JsonArray restrictions = new JsonArray();
        restrictions.add(restriction);
        quantity.add("skuRestrictions", restrictions);
        layout.add(quantity);
        JsonObject basket = row("addToBasket", "primaryButton");
        JsonObject availability = new JsonObject();
        availability.addProperty("isShipFromStore", false);
        availability.addProperty("isAvailableToOrder", number(product, "stock") > 0);
        availability.addProperty("skuId", skuId);
        JsonArray availabilities = new JsonArray();
        availabilities.add(availability);
        basket.add("skuAvailability", availabilities);
        basket.addProperty("title", "Add to basket");
        basket.addProperty("isFBL", false);
        layout.add(basket);
        if (number(product, "stock") == 0) { // out of stock: the basket button gives way to a back-in-stock sign-up
            JsonObject details = new JsonObject();
            details.addProperty("event", "backInStock");
            details.addProperty("hasFutureOrderFromDate", false);
            details.addProperty("hasFutureStreetDate", false);
            JsonObject notifiable = new JsonObject();
            notifiable.add(skuId, details);
            JsonObject titles = new JsonObject();
            titles.addProperty("onRelease", "Email me when it is released");
            titles.addProperty("newlyInStock", "Email me when it is in stock");
            titles.addProperty("backInStock", "Email me when it is back in stock");
            titles.addProperty("onPreorderLaunch", "Email me when I can pre-order");
            JsonObject notify = row("notifyMeWhenAvailable", "secondaryButton");
            notify.add("notifiableSKUData", notifiable);
            notify.addProperty("productId", productId);
            notify.add("titles", titles);
            layout.add(notify);
        }
        // Express checkout (POST v3/basket/express-checkout, a basket of this product alone), delivered free
        JsonObject express = row("expressCheckout", "expressCheckout");
        JsonObject button = new JsonObject();
        button.addProperty("isAvailableToOrder", number(product, "stock") > 0);
        button.addProperty("skuID", skuId);
        button.addProperty("buttonStyle", "secondary");
        button.addProperty("isNotifiable", false);
        button.addProperty("isFreeDelivery", true);
        button.addProperty("isSFS", false);
        button.addProperty("isStoreOnly", false);
        JsonArray buttons = new JsonArray();
        buttons.add(button);
        express.add("buttonProperties", buttons);
        JsonObject tooltip = new JsonObject();
        tooltip.addProperty("title", "How express checkout works");
        tooltip.addProperty("description", "Checkout buys this item alone, with your saved details.");
        express.add("tooltipConfiguration", tooltip);
        layout.add(express);
        if (product.has("tradeIn")) { // a device traded in towards this product (v2/basket/tradein)
            JsonObject tradeIn = row("tradeIn", "tradeIn");
            tradeIn.addProperty("heading", "Trade in your old device");
            tradeIn.addProperty("description", "Get money back for a device you no longer use.");
            tradeIn.addProperty("buttonLabel", "Get started");
            layout.add(tradeIn);
        }
        // The sections, each a row that opens its page (v3/products/{id}/{section})
        String[][] sections = {
            {"productInformation", "Product information", text(product, "description")},
            {"specifications", "Specifications", null},
            {"deliveryInformation", "Delivery", null},
            {"returnsInformation", "Returns", null},
            {"brandInformation", "About " + text(product, "brand"), null},
            {"reviews", "Reviews (" + (int) number(product, "reviews") + ")", null},
        };
        for (String[] section : sections) {
            JsonObject item = row(section[0], "rowItem");
            item.addProperty("title", section[1]);
            item.addProperty("productId", productId);
            if (section[2] != null) item.addProperty("body", section[2]);
            if (section[0].equals("reviews")) item.addProperty("averageRating", number(product, "averageRating"));
            layout.add(item);
        }
        // Check stock in store (its state from v2/stock), enabled for a product the shops hold
        JsonObject storeStock = row("storeStock", "secondaryButton");
        JsonObject stockSku = new JsonObject();
        stockSku.addProperty("displayCode", skuId);
        stockSku.addProperty("isEnabled", number(product, "stock") > 0);
        stockSku.addProperty("skuId", skuId);
        JsonArray stockSkus = new JsonArray();
        stockSkus.add(stockSku);
        storeStock.add("storeStockSkus", stockSkus);
        storeStock.addProperty("productId", productId);
        layout.add(storeStock);
        layout.add(row("wishlist", "wishlistAndShare")); // add to a wish list (v1/wishlists) and share
        // Where the page shows its recommendations: v3/recommendations fills the placement for the shown sku
        JsonObject recommended = row("recommendationsGroup", "recommendationsGroup");
        JsonArray placementNames = new JsonArray();
        placementNames.add("pdp-similar");
        recommended.add("placements", placementNames);
        recommended.add("recommendations", new JsonArray());
        layout.add(recommended);
        JsonObject socialProof = row("taggstar", "taggstar"); // its messages from v1/social-proof/product/{id}
        socialProof.addProperty("productId", productId);
        socialProof.addProperty("includeTaggstar", true);
        layout.add(socialProof);
        // The product's address on the site (what a share sends): /<brand>/<colour>/p<id>, as the site's product links
        JsonObject paths = row("canonicalPaths", "canonicalPaths");
        paths.addProperty("productPath", "/" + slug(text(product, "brand")) + "/" + slug(text(product, "colour")) + "/p" + productId);
        paths.add("skuPaths", new JsonArray());
        layout.add(paths);
        JsonObject response = new JsonObject();
        response.add("analytic", analytic);
        response.add("layout", layout);
        response.addProperty("isWebOnly", false);
        return StubServer.Reply.ok(response);
    }

    /** The barcode lookup: the product whose barcode it is, in the older form, with what the code names. */
    private StubServer.Reply barcode(StubServer.Request request) {
        StubServer.Reply product = product(request);
        JsonObject found = store.product(request.param(0));
        if (found == null) return product; // not found: 404
        JsonObject result = new JsonObject();
        result.addProperty("type", "EAN");
        result.addProperty("Id", request.param(0));
        result.addProperty("FulfilmentSku", text(found, "skuId"));
        result.addProperty("Description", text(found, "title"));
        JsonObject body = new JsonObject();
        body.add("product", (JsonObject) product.body());
        body.add("BarcodeResult", result);
        return StubServer.Reply.ok(body);
    }

    /** The product in the older form (v2/products, barcode): brand, price, media and its skus (one a size) with stock. */
    private StubServer.Reply product(StubServer.Request request) {
        JsonObject product = store.product(request.param(0));
        if (product == null) return StubServer.Reply.notFound("no such product: " + request.param(0));
        JsonArray skus = new JsonArray();
        if (Store.sizes(product).isEmpty()) skus.add(sku(request, product));
        for (JsonElement size : Store.sizes(product)) skus.add(sku(request, store.product(text(size.getAsJsonObject(), "skuId"))));
        int stock = (int) number(product, "stock");
        JsonObject body = new JsonObject();
        body.addProperty("productId", text(product, "productId"));
        body.addProperty("title", text(product, "title"));
        body.addProperty("averageRating", number(product, "averageRating"));
        body.addProperty("numberOfReviews", (int) number(product, "reviews"));
        JsonObject brand = new JsonObject();
        brand.addProperty("name", text(product, "brand"));
        body.add("brand", brand);
        body.add("price", skus.get(0).getAsJsonObject().get("price"));
        body.addProperty("code", text(product, "productId"));
        body.addProperty("defaultSku", text(product, "skuId"));
        body.addProperty("emailMeWhenAvailable", stock == 0);
        body.addProperty("type", "standard");
        body.addProperty("defaultCategory", text(product, "categoryId"));
        body.add("skus", skus);
        body.add("media", skus.get(0).getAsJsonObject().get("media"));
        JsonObject features = new JsonObject();
        features.addProperty("groupName", "Specifications");
        JsonArray attributes = new JsonArray();
        for (String name : new String[] {"Brand", "Colour"}) {
            JsonObject attribute = new JsonObject();
            attribute.addProperty("name", name);
            attribute.addProperty("value", text(product, name.equals("Brand") ? "brand" : "colour"));
            attributes.add(attribute);
        }
        features.add("attributes", attributes);
        JsonArray featureGroups = new JsonArray();
        featureGroups.add(features);
        JsonObject details = new JsonObject();
        details.addProperty("productInformation", text(product, "description"));
        details.add("features", featureGroups);
        body.add("details", details);
        return StubServer.Reply.ok(body);
    }

    /** One sku of the older form: its colour, size, price, media and stock. */
    private static JsonObject sku(StubServer.Request request, JsonObject product) {
        int stock = (int) number(product, "stock");
        JsonObject price = new JsonObject();
        price.addProperty("now", text(product, "price"));
        price.addProperty("was", text(product, "wasPrice"));
        price.addProperty("currency", "GBP");
        JsonArray urls = new JsonArray();
        urls.add(imageUrl(request, text(product, "productId")));
        JsonObject images = new JsonObject();
        images.add("urls", urls);
        JsonObject media = new JsonObject();
        media.add("images", images);
        JsonObject availability = new JsonObject();
        availability.addProperty("stockLevel", stock);
        availability.addProperty("availabilityStatus", stock > 0 ? "AVAILABLE" : "OUT_OF_STOCK");
        availability.addProperty("message", stock > 0 ? "In stock" : "Out of stock");
        availability.addProperty("quantityLimit", Math.min(10, stock));
        JsonObject sku = new JsonObject();
        sku.addProperty("id", text(product, "skuId"));
        sku.addProperty("skuTitle", text(product, "title"));
        sku.addProperty("color", text(product, "colour"));
        sku.addProperty("size", text(product, "size"));
        sku.addProperty("swatchUrl", imageUrl(request, "swatch-" + text(product, "colour")));
        sku.addProperty("code", text(product, "productId"));
        sku.addProperty("brandName", text(product, "brand"));
        sku.add("availability", availability);
        sku.add("price", price);
        sku.add("media", media);
        return sku;
    }

    private static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
    }

    private static JsonObject row(String dataType, String viewType) {
        JsonObject row = new JsonObject();
        row.addProperty("dataType", dataType);
        row.addProperty("viewType", viewType);
        return row;
    }

    /** Cards for the product ids the body lists (`productIDs`, as a customer photo post asks, `productIds`, `products` or `ids`). */
    private StubServer.Reply productCards(StubServer.Request request) {
        JsonObject body = request.json();
        JsonArray ids = new JsonArray();
        for (String key : new String[] {"productIDs", "productIds", "products", "ids", "skuIds"}) {
            if (body.has(key) && body.get(key).isJsonArray()) ids.addAll(body.getAsJsonArray(key));
        }
        JsonArray cards = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject product = store.product(id.isJsonObject() ? text(id.getAsJsonObject(), "productId") : id.getAsString());
            if (product != null) cards.add(card(request, product));
        }
        JsonObject response = new JsonObject();
        response.add("products", cards);
        return StubServer.Reply.ok(response);
    }

    /**
     * For each placement asked, products of the same categories as the products the body names (or the best
     * rated when it names none), best rated first, leaving out the named ones.
     */
    private StubServer.Reply recommendations(StubServer.Request request) {
        JsonObject body = request.json();
        List<JsonObject> seeds = new ArrayList<>();
        if (body.has("products")) {
            for (JsonElement element : body.getAsJsonArray("products")) {
                JsonObject named = element.getAsJsonObject();
                JsonObject product = store.product(text(named, "productId").isEmpty() ? text(named, "sku") : text(named, "productId"));
                if (product != null) seeds.add(product);
            }
        }
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement element : store.products()) {
            JsonObject product = element.getAsJsonObject();
            boolean related = seeds.stream().anyMatch(seed -> text(seed, "categoryId").equals(text(product, "categoryId")));
            if (!seeds.contains(product) && (seeds.isEmpty() || related)) picked.add(product);
        }
        picked.sort(Comparator.comparingDouble(product -> -number(product, "averageRating")));
        JsonArray placements = new JsonArray();
        JsonArray asked = body.has("placements") ? body.getAsJsonArray("placements") : new JsonArray();
        for (JsonElement placementName : asked) {
            JsonArray products = new JsonArray();
            picked.stream().limit(8).forEach(product -> {
                JsonObject now = new JsonObject();
                now.addProperty("to", text(product, "price"));
                now.addProperty("from", text(product, "price"));
                JsonObject prices = new JsonObject();
                prices.addProperty("currency", "GBP");
                prices.add("now", now);
                JsonObject item = new JsonObject();
                item.add("prices", prices);
                item.addProperty("imageUrl", imageUrl(request, text(product, "productId")));
                item.addProperty("id", text(product, "productId"));
                item.addProperty("skuId", text(product, "skuId"));
                item.addProperty("title", text(product, "title"));
                item.addProperty("brand", text(product, "brand"));
                item.add("promotionalMessages", new JsonArray());
                products.add(item);
            });
            JsonObject placement = new JsonObject();
            placement.addProperty("id", placementName.getAsString());
            placement.addProperty("requestedPlacement", placementName.getAsString());
            placement.addProperty("title", seeds.isEmpty() ? "Top rated" : "You may also like");
            placement.add("products", products);
            placements.add(placement);
        }
        JsonObject response = new JsonObject();
        response.add("monetateDecisions", new JsonArray());
        response.add("placements", placements);
        return StubServer.Reply.ok(response);
    }

    /** Stock of the product in each store: the product's stock, one less in each further store. */
    private StubServer.Reply stock(StubServer.Request request) {
        JsonObject product = productOr404(request.query("productId", request.query("productCode", "")));
        JsonArray result = new JsonArray();
        int index = 0;
        for (JsonElement element : store.stores) {
            JsonObject shop = element.getAsJsonObject();
            int level = (int) Math.max(0, number(product, "stock") - index++);
            JsonObject stock = new JsonObject();
            stock.addProperty("available", level);
            stock.addProperty("shopfloor", level);
            stock.addProperty("productId", text(product, "productId"));
            stock.addProperty("productCode", text(product, "productId"));
            stock.addProperty("sellingUnitOfMeasure", "EA");
            stock.addProperty("salesReportingType", "FULL");
            JsonObject entry = new JsonObject();
            entry.addProperty("branchNumber", text(shop, "id"));
            entry.addProperty("shortName", text(shop, "name"));
            entry.addProperty("longName", text(shop, "name"));
            entry.add("productStock", stock);
            result.add(entry);
        }
        return StubServer.Reply.ok(result);
    }
}
