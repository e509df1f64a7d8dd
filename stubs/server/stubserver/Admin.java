/*
 * Backend stand-in (StubServer): the settings file (Environment.config), the health state
 * (Environment.healthStateUrl), the product images, and the test-only admin paths with which a test's own
 * call changes the settings (e.g. the version gate), the health state (the holding page) or the customer (a
 * non-member).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import javax.imageio.ImageIO;

final class Admin {

    private final StubServer server;

    Admin(StubServer server) {
        this.server = server;
    }

    void register() {
        Store store = server.store;
        server.route("GET", "(?:mobile-apps/)?config/settings.json", request -> StubServer.Reply.ok(store.settings));
        server.route("GET", "health-state", request -> StubServer.Reply.ok(store.health));
        server.route("POST", "__admin/settings", request -> StubServer.Reply.ok(merge(store.settings, request.json())));
        server.route("POST", "__admin/health", request -> StubServer.Reply.ok(merge(store.health, request.json())));
        server.route("POST", "__admin/customer", request -> StubServer.Reply.ok(merge(store.customer, request.json())));
        server.route("GET", "images/{name}", request -> StubServer.Reply.ok(image(request.param(0))));
    }

    /** Copies the fields of `changes` into `target`, object fields field by field. */
    private static JsonObject merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            JsonElement old = target.get(entry.getKey());
            if (old != null && old.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else {
                target.add(entry.getKey(), entry.getValue());
            }
        }
        return target;
    }

    /** A small solid placeholder picture, its colour taken from the name so that pictures tell apart. */
    private static byte[] image(String name) throws Exception {
        BufferedImage picture = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.4f, 0.85f);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) picture.setRGB(x, y, colour.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }
}
