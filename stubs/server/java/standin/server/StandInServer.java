// Stand-in for the backend REST API and Microsoft Graph, used by the tests and the start command.
// Serves the data file standin/server/data.json on 127.0.0.1 and computes each answer from the request
// and its own state (paging, search filter, chosen location).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StandInServer {
    private static final String GRAPH = "/graph/v1.0/";
    private static final String TOKEN_PREFIX = "standin-token-";

    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    private volatile String selectedLocationId;

    /** An answer other than 200, thrown from inside a route. */
    private static final class Status extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Status(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }

    private StandInServer() throws IOException {
        // One port per JVM: the app keeps base URLs it read once (in statics) from one test to the next.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        port = http.getAddress().getPort();
        base = "http://127.0.0.1:" + port;
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IOException("standin/server/data.json is not on the class path");
            }
            // Image paths in the data become absolute URLs on this server.
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\"/images/", "\"" + base + "/images/");
            data = JsonParser.parseString(text).getAsJsonObject();
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** One port per JVM, 0 (any free port) until the first server is up. */
    private static int port;

    /** Starts a server on a free port and points the app at it through the system properties. */
    public static StandInServer start() {
        try {
            StandInServer server = new StandInServer();
            System.setProperty("backend.baseUrl", server.backendUrl());
            System.setProperty("graph.baseUrl", server.graphUrl());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String backendUrl() {
        return base + "/api/";
    }

    public String graphUrl() {
        return base + GRAPH;
    }

    /** The location id last chosen through POST Locations/Location, or null. */
    public String selectedLocationId() {
        return selectedLocationId;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Object result;
            if (path.startsWith("/images/") && method.equals("GET")) {
                result = png(path);
            } else {
                boolean api = path.startsWith("/api/");
                if (!api && !path.startsWith(GRAPH)) {
                    throw new Status(404);
                }
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                if (auth == null || !auth.startsWith("Bearer " + TOKEN_PREFIX)) {
                    throw new Status(401);
                }
                String[] parts = path.substring(api ? 5 : GRAPH.length()).split("/");
                if (api) {
                    String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    result = api(method, parts, query(exchange.getRequestURI().getRawQuery()), text);
                } else {
                    // The query string never reaches graph(), so options such as $select are
                    // ignored and the whole stored object is returned, where Graph would trim it
                    // to the selected properties.
                    result = graph(method, parts);
                }
            }
            if (result instanceof byte[]) {
                body = (byte[]) result;
                type = "image/png";
            } else {
                body = result == null ? new byte[0] : result.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Status status) {
            // Errors go out with no body here, while Microsoft Graph sends a JSON error object
            // with a code and a message.
            code = status.code;
            body = new byte[0];
        } catch (RuntimeException e) {
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private JsonElement api(String method, String[] p, Map<String, String> query, String body) {
        String route = method + " " + p[0] + (p.length > 1 ? "/" + p[1] : "");
        switch (route) {
            case "GET App/Popular":
            case "GET App/Favorites":
            case "GET App/New":
            case "GET App/All":
                return page(apps(p[1]), 1, number(p, 3, 2, 0));
            case "GET Contacts/My":
                if (p.length != 5 || !p[2].equals("GroupMembers")) {
                    throw new Status(404);
                }
                return page(contactGroups(), number(p, 5, 3, 1), number(p, 5, 4, 0));
            case "GET LandingPages":
                size(p, 1);
                return data.get("landingPages");
            case "GET Locations/Locations":
                size(p, 2);
                JsonObject list = new JsonObject();
                list.add("locations", markSelected(data.getAsJsonArray("locations").deepCopy()));
                return list;
            case "POST Locations/Location":
                size(p, 2);
                selectLocation(body);
                return null;
            case "GET News/Short":
                return page(data.getAsJsonArray("shortNews"), number(p, 4, 2, 1), number(p, 4, 3, 0));
            case "GET News/Subscriptions":
            case "GET News/Global":
            case "GET News/Magazine":
                return page(data.getAsJsonObject("news").getAsJsonArray(p[1]), number(p, 4, 2, 1), number(p, 4, 3, 0));
            case "GET News/Location":
                String location = selectedLocationId != null ? selectedLocationId : data.get("defaultLocation").getAsString();
                JsonArray news = data.getAsJsonObject("locationNews").getAsJsonArray(location);
                return page(news != null ? news : new JsonArray(), number(p, 4, 2, 1), number(p, 4, 3, 0));
            case "GET Search/Users":
                return page(searchUsers(query.getOrDefault("searchQuery", "")), number(p, 4, 2, 1), number(p, 4, 3, 0));
            case "GET Topics/SubscriptionTopics":
                size(p, 2);
                JsonArray topics = data.getAsJsonObject("topics").getAsJsonArray(query.getOrDefault("newsPlaceHolder", ""));
                return topics != null ? topics : new JsonArray();
            default:
                throw new Status(404);
        }
    }

    private Object graph(String method, String[] p) {
        String route = method + " " + String.join("/", p);
        if (route.equals("GET me")) {
            // The same stored user answers for every token.
            return data.get("me");
        } else if (route.equals("GET sites/root")) {
            return data.get("site");
        } else if (route.equals("GET me/photo/$value")) {
            // Graph serves the photo stored for the user, or 404 when there is none; here every
            // call gets a generated 96x96 PNG of one colour derived from the key.
            return png("me");
        } else if (method.equals("GET") && p.length == 4 && p[0].equals("users") && p[2].equals("photo") && p[3].equals("$value")
                && user(p[1]) != null) {
            // Any user in the data file gets such a generated PNG, coloured from the id as given
            // in the path, where Graph would serve that user's stored photo or 404.
            return png(p[1]);
        }
        throw new Status(404);
    }

    private static void size(String[] p, int length) {
        if (p.length != length) {
            throw new Status(404);
        }
    }

    /** Path segment {@code index} as a number of at least {@code min}; the path must have {@code length} segments. */
    private static int number(String[] p, int length, int index, int min) {
        size(p, length);
        try {
            int value = Integer.parseInt(p[index]);
            if (value >= min) {
                return value;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new Status(400);
    }

    /** Page {@code pageNumber} (1-based) of {@code itemCount} items; empty past the end. */
    private static JsonArray page(JsonArray items, int pageNumber, int itemCount) {
        JsonArray result = new JsonArray();
        long from = (long) (pageNumber - 1) * itemCount;
        for (long i = from; i < Math.min(items.size(), from + itemCount); i++) {
            result.add(items.get((int) i));
        }
        return result;
    }

    private JsonArray apps(String kind) {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("apps")) {
            JsonObject app = element.getAsJsonObject().deepCopy();
            JsonArray lists = app.remove("lists").getAsJsonArray();
            if (kind.equals("All") || lists.contains(new JsonPrimitive(kind))) {
                result.add(app);
            }
        }
        return result;
    }

    private JsonArray contactGroups() {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("contactGroups")) {
            JsonObject group = new JsonObject();
            group.add("name", element.getAsJsonObject().get("name"));
            JsonArray persons = new JsonArray();
            for (JsonElement id : element.getAsJsonObject().getAsJsonArray("members")) {
                JsonObject person = user(id.getAsString());
                if (person != null) {
                    persons.add(person);
                }
            }
            group.add("persons", persons);
            result.add(group);
        }
        return result;
    }

    private JsonObject user(String aadObjectId) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("aadObjectId").getAsString().equalsIgnoreCase(aadObjectId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray searchUsers(String searchQuery) {
        String needle = searchQuery.toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject person = element.getAsJsonObject();
            for (String field : new String[] {"displayName", "firstName", "lastName", "email"}) {
                JsonElement value = person.get(field);
                if (value != null && value.getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                    result.add(person);
                    break;
                }
            }
        }
        return result;
    }

    /** Sets isSelected on every location of the tree: true only for the chosen one. */
    private JsonArray markSelected(JsonArray locations) {
        for (JsonElement element : locations) {
            JsonObject location = element.getAsJsonObject();
            location.addProperty("isSelected", location.get("id").getAsString().equals(selectedLocationId));
            markSelected(location.getAsJsonArray("locations"));
        }
        return locations;
    }

    private static JsonObject findLocation(JsonArray locations, String id) {
        for (JsonElement element : locations) {
            JsonObject location = element.getAsJsonObject();
            JsonObject found = location.get("id").getAsString().equalsIgnoreCase(id) ? location
                    : findLocation(location.getAsJsonArray("locations"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Body is a JSON string holding the location's UUID. */
    private void selectLocation(String body) {
        JsonElement id;
        try {
            id = JsonParser.parseString(body);
        } catch (JsonParseException e) {
            throw new Status(400);
        }
        if (!id.isJsonPrimitive() || !id.getAsJsonPrimitive().isString()) {
            throw new Status(400);
        }
        JsonObject location = findLocation(data.getAsJsonArray("locations"), id.getAsString());
        if (location == null || !location.get("isSelectable").getAsBoolean()) {
            throw new Status(400);
        }
        selectedLocationId = location.get("id").getAsString();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> result = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                result.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    /** A 96x96 PNG of one colour taken from {@code key} (large enough to fill a 48dp photo circle). */
    private static byte[] png(String key) {
        int size = 96;
        int rgb = key.hashCode() & 0xFFFFFF;
        byte[] rows = new byte[size * (1 + 3 * size)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int i = y * (1 + 3 * size) + 1 + 3 * x;
                rows[i] = (byte) (rgb >> 16);
                rows[i + 1] = (byte) (rgb >> 8);
                rows[i + 2] = (byte) rgb;
            }
        }
        try {
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(packed)) {
                deflater.write(rows);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream png = new DataOutputStream(out);
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(png, "IHDR", new byte[] {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
            chunk(png, "IDAT", packed.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream png, String type, byte[] content) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(content);
        png.writeInt(content.length);
        png.write(name);
        png.write(content);
        png.writeInt((int) crc.getValue());
    }
}
