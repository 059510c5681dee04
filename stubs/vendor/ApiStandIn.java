/*
 * A plain stand-in for the vendor's API server, which commands the GPS trackers (not rebuilt here).
 * It serves the endpoints the app calls, on this machine only, from stubs/api-data.properties:
 * the banner list (with image files from stubs/images), the slogan, the demo videos, each
 * tracker's last location, and a relay state per tracker that send_command switches. An IMEI that
 * the data file lacks gets an error message.
 *
 * Start: java stubs/vendor/ApiStandIn.java [port]   (from the project's root; port 8089 by default)
 * The app reaches it when the system property torvotor.api is http://127.0.0.1:PORT/api/v1/.
 */
package vendor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public final class ApiStandIn {
    private final Path dir;
    private final Properties data = new Properties();
    /** Relay state per IMEI, "on" or "off", as send_command last left it. */
    private final Map<String, String> relays = new HashMap<>();

    private ApiStandIn(Path dir) throws IOException {
        this.dir = dir;
        try (Reader reader = Files.newBufferedReader(dir.resolve("api-data.properties"))) {
            data.load(reader);
        }
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith("device.")) {
                relays.put(key.substring(7), field(data.getProperty(key), 4));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    /** Serves on 127.0.0.1:port; a port that is already served (by an earlier start) is left as it is. */
    public static void start(int port) throws IOException {
        ApiStandIn api = new ApiStandIn(Path.of(System.getProperty("stubs.dir", "stubs")));
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException alreadyServed) {
            return;
        }
        server.createContext("/", api::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        try {
            if (path.length == 3 && path[1].equals("images") && Files.isRegularFile(dir.resolve("images").resolve(path[2]))) {
                send(exchange, 200, "image/png", Files.readAllBytes(dir.resolve("images").resolve(path[2])));
            } else if (path.length < 4 || !path[1].equals("api") || !path[2].equals("v1")) {
                send(exchange, 404, "{\"message\":\"Not found\"}");
            } else if (path.length == 4 && path[3].equals("get_slider_images")) {
                send(exchange, 200, list("banner", (id, value) -> "{\"id\":" + id + ",\"title\":" + q(field(value, 1))
                        + ",\"image\":" + q(base + "/images/" + field(value, 0)) + ",\"alt_text\":" + q(field(value, 1))
                        + ",\"app_type\":\"android\",\"is_active\":true}"));
            } else if (path.length == 4 && path[3].equals("get_slogan")) {
                send(exchange, 200, "{\"message\":\"success\",\"sologun\":" + q(data.getProperty("slogan")) + "}");
            } else if (path.length == 4 && path[3].equals("get_demo_videos")) {
                send(exchange, 200, list("video", (id, value) -> "{\"title\":" + q(field(value, 0)) + ",\"video\":" + q(field(value, 1)) + "}"));
            } else if (path.length == 5 && path[3].equals("get_current_location")) {
                send(exchange, 200, location(path[4]));
            } else if (path.length == 6 && path[3].equals("send_command") && (path[5].equals("on") || path[5].equals("off"))) {
                send(exchange, 200, command(path[4], path[5]));
            } else {
                send(exchange, 404, "{\"message\":\"Not found\"}");
            }
        } catch (ParseException e) {
            send(exchange, 500, "{\"message\":" + q(e.getMessage()) + "}");
        }
    }

    private String location(String imei) throws ParseException {
        String device = data.getProperty("device." + imei);
        if (device == null) {
            return "{\"message\":" + q("No device is registered with IMEI " + imei) + ",\"data\":null}";
        }
        Date reported = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(field(device, 3));
        String latitude = field(device, 1);
        String longitude = field(device, 2);
        return "{\"message\":\"success\",\"data\":{\"company\":" + q(field(device, 0))
                + ",\"weekday\":" + q(new SimpleDateFormat("EEEE", Locale.US).format(reported))
                + ",\"dates\":" + q(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(reported))
                + ",\"times\":" + q(new SimpleDateFormat("HH:mm:ss", Locale.US).format(reported))
                + ",\"latitude\":" + latitude + ",\"longitude\":" + longitude
                + ",\"location\":" + q("https://maps.google.com/maps?q=" + latitude + "," + longitude) + "}}";
    }

    /** Switches the tracker's relay: off locks the engine, on unlocks it. */
    private synchronized String command(String imei, String state) {
        if (!relays.containsKey(imei)) {
            return "{\"response\":\"404\",\"message\":" + q("No device is registered with IMEI " + imei) + "}";
        }
        String engine = state.equals("off") ? "locked" : "unlocked";
        if (relays.put(imei, state).equals(state)) {
            return "{\"response\":\"200\",\"message\":" + q("Engine is already " + engine) + "}";
        }
        return "{\"response\":\"200\",\"message\":" + q("Engine " + engine) + "}";
    }

    private interface Item {
        String json(String id, String value);
    }

    private String list(String prefix, Item item) {
        Map<Integer, String> sorted = new TreeMap<>();
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith(prefix + ".")) {
                sorted.put(Integer.parseInt(key.substring(prefix.length() + 1)), data.getProperty(key));
            }
        }
        StringBuilder json = new StringBuilder("[");
        sorted.forEach((id, value) -> json.append(json.length() > 1 ? "," : "").append(item.json(String.valueOf(id), value)));
        return json.append("]").toString();
    }

    private static String field(String value, int index) {
        return value.split("\\|")[index].trim();
    }

    private static String q(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
