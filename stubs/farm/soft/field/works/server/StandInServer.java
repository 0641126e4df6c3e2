// Stand-in for the field-works API server, which cannot be had here. It serves the calls of
// farm.soft.field.works.helpers.api over HTTP on this machine's loopback address from a JSON data
// file (sample-data.json beside this file). Times in the file are seconds relative to the start.
package farm.soft.field.works.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class StandInServer {
    public static final String SAMPLE_DATA = "stubs/farm/soft/field/works/server/sample-data.json";
    private static final List<String> TIME_KEYS =
            Arrays.asList("t", "beginDate", "endDate", "date", "actualDateFrom", "actualDateTo", "updatedAt");
    private static final long TOKEN_SECONDS = 3600;

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, String> accessEmail = new ConcurrentHashMap<>();
    private final Map<String, Long> accessExpiry = new ConcurrentHashMap<>();
    private final Map<String, String> refreshEmail = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();

    /** port 0 takes a free port; see baseUrl(). */
    public StandInServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        shiftTimes(data, now());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : SAMPLE_DATA));
        server.start();
        System.out.println(server.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        int status = 200;
        JsonElement body;
        try {
            if (path.equals("auth/login") || path.equals("auth/refresh")) {
                query.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                String email = path.equals("auth/login")
                        ? signIn(query.get("email"), query.get("password"))
                        : refreshEmail.remove(String.valueOf(query.get("refreshToken")));
                if (email == null) {
                    status = 401;
                    body = message(path.equals("auth/login") ? "Wrong email or password" : "Invalid refresh token");
                } else {
                    body = issueTokens(email);
                }
            } else {
                String email = userOf(exchange.getRequestHeaders().getFirst("Authorization"));
                JsonElement result = email == null ? null : route(path, query, email);
                if (email == null) {
                    status = 401;
                    body = message("Unauthorized");
                } else if (result == null) {
                    status = 404;
                    body = message("Not found");
                } else {
                    JsonObject wrapped = new JsonObject();
                    wrapped.add("data", result);
                    body = wrapped;
                }
            }
        } catch (NumberFormatException e) {
            status = 400;
            body = message("Bad number: " + e.getMessage());
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
    }

    private JsonElement route(String path, Map<String, String> query, String email) {
        switch (path) {
            case "technology-operations":
                return data.get("technologyOperations");
            case "organization":
                return data.get("organization");
            case "user-info": {
                JsonObject user = user(email).deepCopy();
                user.remove("password");
                return user;
            }
            case "branches":
                return array(list("branches").stream().map(b -> pick(b, "id", "name")));
            case "branches-cloud":
                return array(list("branches").stream().map(b -> {
                    JsonObject out = new JsonObject();
                    out.add("branchName", b.get("name"));
                    out.add("landPlots", b.get("landPlots"));
                    return out;
                }));
            case "documents/fields": {
                Long from = number(query.get("dateFrom")), to = number(query.get("dateTo"));
                Long branch = number(query.get("branchId")), worker = number(query.get("workerId"));
                Long vehicle = number(query.get("vehicleId")), geozone = number(query.get("geozoneId"));
                Long operation = number(query.get("technologyOperationId"));
                return array(list("documents").stream()
                        .filter(d -> from == null || inRange(d, "date", from, Long.MAX_VALUE))
                        .filter(d -> to == null || inRange(d, "date", Long.MIN_VALUE, to))
                        .filter(d -> branch == null || branch.equals(number(d, "organizationBranchId")))
                        .filter(d -> worker == null || worker.equals(number(d, "workerId")))
                        .filter(d -> vehicle == null || vehicle.equals(number(d, "vehicleId")))
                        .filter(d -> operation == null || d.get("technologyOperationType") instanceof JsonObject
                                && operation.equals(number(d.getAsJsonObject("technologyOperationType"), "id")))
                        .filter(d -> geozone == null || StreamSupport.stream(tracksOf(d).spliterator(), false)
                                .anyMatch(t -> geozone.equals(number(t.getAsJsonObject(), "landPlotId"))))
                        .map(this::document));
            }
            case "documents/workers":
                return data.get("workers");
            case "documents/geozones":
                return data.get("geozones");
            case "documents/volume-measures":
                return data.get("measureTypes");
            case "documents/gps-dashboard":
                return array(list("vehicles").stream().map(v -> {
                    JsonObject out = pick(v, "name", "online", "lastPoint");
                    out.add("vehicleId", v.get("id"));
                    return out;
                }));
            case "documents/vehicles":
                return array(list("vehicles").stream().map(this::vehicle));
            case "documents/tracks-online": {
                long vehicleId = number(query.get("vehicleId")), from = number(query.get("from")), to = number(query.get("to"));
                return array(list("tracks").stream()
                        .filter(t -> Long.valueOf(vehicleId).equals(number(t, "vehicleId")) && overlaps(t, "beginDate", "endDate", from, to))
                        .map(this::track));
            }
            case "documents/planned-work": {
                long vehicleId = number(query.get("vehicleId")), from = number(query.get("periodStart")), to = number(query.get("periodEnd"));
                return array(list("documents").stream()
                        .filter(d -> Long.valueOf(vehicleId).equals(number(d, "vehicleId")) && overlaps(d, "actualDateFrom", "actualDateTo", from, to))
                        .map(d -> {
                            JsonObject out = pick(d, "documentId");
                            out.add("vehicleTracks", tracksOf(d));
                            return out;
                        }));
            }
            case "documents/statistic-by-tracks":
                return statistics(query.get("trackIds"));
            default:
                return null;
        }
    }

    /** One item per document of the given tracks: the operation name and the volume and area done on them. */
    private JsonArray statistics(String trackIds) {
        Set<Long> ids = trackIds == null || trackIds.isEmpty() ? Set.of()
                : Arrays.stream(trackIds.split(",")).map(String::trim).map(Long::valueOf).collect(Collectors.toSet());
        Map<Long, JsonObject> byDocument = new LinkedHashMap<>();
        for (JsonObject track : list("tracks")) {
            if (!ids.contains(number(track, "id"))) {
                continue;
            }
            JsonObject item = byDocument.computeIfAbsent(number(track, "documentId"), id -> {
                JsonObject created = new JsonObject();
                JsonObject document = find("documents", "documentId", id);
                JsonElement operation = document == null ? null : document.get("technologyOperationType");
                created.add("name", operation != null && operation.isJsonObject() ? operation.getAsJsonObject().get("name") : null);
                created.add("volumeMeasureTypeId", track.get("volumeMeasureTypeId"));
                created.addProperty("actualVolume", 0.0);
                created.addProperty("area", 0.0);
                return created;
            });
            for (String key : new String[]{"actualVolume", "area"}) {
                JsonElement value = track.get(key);
                if (value != null && !value.isJsonNull()) {
                    item.addProperty(key, item.get(key).getAsDouble() + value.getAsDouble());
                }
            }
        }
        JsonArray out = new JsonArray();
        byDocument.values().forEach(out::add);
        return out;
    }

    private JsonObject document(JsonObject stored) {
        JsonObject out = stored.deepCopy();
        out.remove("vehicleId");
        Long vehicleId = number(stored, "vehicleId");
        JsonObject vehicle = vehicleId == null ? null : find("vehicles", "id", vehicleId);
        if (vehicle != null) {
            out.add("vehicle", vehicle(vehicle));
        }
        out.add("vehicleTracks", tracksOf(stored));
        return out;
    }

    private JsonArray tracksOf(JsonObject document) {
        Long id = number(document, "documentId");
        return array(list("tracks").stream().filter(t -> id != null && id.equals(number(t, "documentId"))).map(this::track));
    }

    private JsonObject track(JsonObject stored) {
        JsonObject out = stored.deepCopy();
        out.remove("vehicleId");
        out.remove("documentId");
        return out;
    }

    private JsonObject vehicle(JsonObject stored) {
        JsonObject out = pick(stored, "id", "name", "registrationNumber", "company");
        Long branchId = number(stored, "organizationBranchId");
        JsonObject branch = branchId == null ? null : find("branches", "id", branchId);
        if (branch != null) {
            out.add("organizationBranch", pick(branch, "id", "name"));
        }
        return out;
    }

    private String signIn(String email, String password) {
        JsonObject user = email == null ? null : user(email);
        return user != null && password != null && password.equals(user.get("password").getAsString()) ? email : null;
    }

    private JsonObject issueTokens(String email) {
        String access = newToken(), refresh = newToken();
        accessEmail.put(access, email);
        accessExpiry.put(access, now() + TOKEN_SECONDS);
        refreshEmail.put(refresh, email);
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", access);
        out.addProperty("refreshToken", refresh);
        out.addProperty("expiresIn", TOKEN_SECONDS);
        return out;
    }

    private String userOf(String header) {
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        String token = header.substring("Bearer ".length());
        Long expiry = accessExpiry.get(token);
        return expiry != null && expiry > now() ? accessEmail.get(token) : null;
    }

    private String newToken() {
        return new BigInteger(160, random).toString(36);
    }

    private JsonObject user(String email) {
        return list("users").stream().filter(u -> email.equalsIgnoreCase(u.get("email").getAsString())).findFirst().orElse(null);
    }

    private JsonObject find(String listKey, String idKey, Long id) {
        return list(listKey).stream().filter(o -> id != null && id.equals(number(o, idKey))).findFirst().orElse(null);
    }

    private List<JsonObject> list(String key) {
        return StreamSupport.stream(data.getAsJsonArray(key).spliterator(), false)
                .map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    private static JsonArray array(Stream<? extends JsonElement> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                out.add(key, from.get(key));
            }
        }
        return out;
    }

    private static boolean inRange(JsonObject o, String key, long from, long to) {
        Long value = number(o, key);
        return value != null && value >= from && value <= to;
    }

    private static boolean overlaps(JsonObject o, String beginKey, String endKey, long from, long to) {
        Long begin = number(o, beginKey), end = number(o, endKey);
        return begin != null && end != null && begin <= to && end >= from;
    }

    private static Long number(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsLong();
    }

    private static Long number(String text) {
        return text == null || text.isEmpty() ? null : Long.valueOf(text);
    }

    private static JsonObject message(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        return out;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    /** Turns the file's relative times (seconds from now) into epoch seconds. */
    private static void shiftTimes(JsonElement element, long now) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(e -> shiftTimes(e, now));
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (TIME_KEYS.contains(entry.getKey()) && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                    entry.setValue(new JsonPrimitive(now + value.getAsLong()));
                } else {
                    shiftTimes(value, now);
                }
            }
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
