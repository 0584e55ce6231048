// Stand-in for the app's score server (REST, ads config and socket.io), used here because the
// real one can't be had. Every answer is computed from the data file and the request's fields.
package stub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ScoreServer {

    private static final String HOST = "127.0.0.1";
    /** Pushed keys that belong to jsonruns; the session keys also stay in jsondata. */
    private static final Set<String> RUNS_KEYS =
            Set.of("runxa", "runxb", "fav", "summary", "rateB", "sessionA", "sessionB", "sessionOver");
    private static final String[] MATCH_KEYS = {"MatchId", "MatchDate", "MatchType", "ImgeURL",
            "TeamA", "TeamAImage", "TeamB", "TeamBImage", "Title", "venue", "Matchtime", "Result"};

    private final JsonObject data;
    private final int httpPort;
    private final int socketPort;
    private HttpServer http;
    private SocketIOServer socket;

    public ScoreServer(JsonObject data, int httpPort, int socketPort) {
        this.data = data.deepCopy();
        this.httpPort = httpPort;
        this.socketPort = socketPort;
    }

    public static ScoreServer fromFile(String path, int httpPort, int socketPort) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            return new ScoreServer(JsonParser.parseString(text).getAsJsonObject(), httpPort, socketPort);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void start() {
        Configuration config = new Configuration();
        config.setHostname(HOST);
        config.setPort(socketPort);
        config.getSocketConfig().setReuseAddress(true);
        socket = new SocketIOServer(config);
        socket.addEventListener("CONNECTION_REQUEST", Map.class, (client, request, ack) -> {
            JsonElement reply = data.get("handshakeReply");
            if (reply != null && reply.isJsonPrimitive()) {
                client.sendEvent("CONNECTION_ESTABLISHED", reply.getAsString());
            } else {
                Map<String, Object> established = new LinkedHashMap<>();
                established.put("userid", request == null ? null : request.get("userid"));
                established.put("status", "connected");
                client.sendEvent("CONNECTION_ESTABLISHED", established);
            }
        });
        socket.start();
        try {
            http = HttpServer.create(new InetSocketAddress(HOST, httpPort), 0);
        } catch (IOException e) {
            socket.stop();
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (socket != null) {
            socket.stop();
            socket = null;
        }
    }

    public static void main(String[] args) {
        int httpPort = Integer.getInteger("stub.httpPort", 8089);
        int socketPort = Integer.getInteger("stub.socketPort", 3023);
        fromFile(args[0], httpPort, socketPort).start();
        System.out.println("Stub score server: REST on http://" + HOST + ":" + httpPort
                + "/api/, socket.io on " + HOST + ":" + socketPort);
    }

    // ---- REST ----

    /** Runs on the HTTP server's single dispatcher thread, so requests never overlap. */
    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            switch (route) {
                case "GET /api/series": send(exchange, 200, series()); break;
                case "GET /api/live": send(exchange, 200, matchRows("live", null)); break;
                case "POST /api/results": send(exchange, 200, results(form(body))); break;
                case "POST /api/upcoming": send(exchange, 200, matchRows("upcoming", form(body).get("seriesid"))); break;
                case "POST /api/points": send(exchange, 200, points(form(body).get("seriesid"))); break;
                case "POST /api/playingxi": send(exchange, 200, playingXi(form(body).get("MatchId"))); break;
                case "POST /api/stats": send(exchange, 200, listReply(form(body).get("MatchId"), "stats", "Matchst")); break;
                case "POST /api/liveline": liveLine(exchange, form(body).get("MatchId")); break;
                case "POST /api/odds": send(exchange, 200, listReply(form(body).get("MatchId"), "odds", "Matchst")); break;
                case "GET /ads": ads(exchange); break;
                case "POST /push": push(exchange, JsonParser.parseString(body).getAsJsonObject()); break;
                default: send(exchange, 404, failure("not found"));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, failure("bad request: " + e.getMessage()));
        }
    }

    private JsonArray series() {
        JsonArray rows = new JsonArray();
        for (JsonElement element : array(data, "series")) {
            rows.add(pick(element.getAsJsonObject(), "seriesid", "seriesname", "startdate", "enddate"));
        }
        return rows;
    }

    /** Live or upcoming matches in MatchDetail/MatchInfo shape; seriesId null or "null" means all. */
    private JsonArray matchRows(String status, String seriesId) {
        boolean anySeries = seriesId == null || seriesId.equals("null");
        JsonArray rows = new JsonArray();
        for (JsonElement element : array(data, "matches")) {
            JsonObject match = element.getAsJsonObject();
            if (!text(match, "status").equals(status) || !(anySeries || text(match, "seriesid").equals(seriesId))) {
                continue;
            }
            JsonObject row = pick(match, MATCH_KEYS);
            if (status.equals("upcoming")) {
                row.add("seriesid", match.get("seriesid"));
            }
            row.addProperty("isfinished", 0);
            row.addProperty("jsondata", wrapped(match, "jsondata"));
            row.addProperty("jsonruns", wrapped(match, "jsonruns"));
            rows.add(row);
        }
        return rows;
    }

    private JsonObject results(Map<String, String> form) {
        int start = Integer.parseInt(form.get("start"));
        int end = Integer.parseInt(form.get("end"));
        JsonArray finished = new JsonArray();
        for (JsonElement element : array(data, "matches")) {
            if (text(element.getAsJsonObject(), "status").equals("finished")) {
                finished.add(element);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = Math.max(start, 1) - 1; i < Math.min(end, finished.size()); i++) {
            rows.add(pick(finished.get(i).getAsJsonObject(), "ImageUrl=ImgeURL", "MatchId", "Matchtime",
                    "Matchtype=MatchType", "Result", "TeamA", "TeamAImage", "TeamB", "TeamBImage", "Title",
                    "Venue=venue"));
        }
        return success("AllMatch", rows);
    }

    private JsonObject points(String seriesId) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : array(data, "series")) {
            JsonObject series = element.getAsJsonObject();
            if (text(series, "seriesid").equals(seriesId)) {
                for (JsonElement point : array(series, "points")) {
                    JsonObject row = point.getAsJsonObject().deepCopy();
                    row.add("SeriesId", series.get("seriesid"));
                    rows.add(row);
                }
            }
        }
        return success("pointsst", rows);
    }

    private JsonObject playingXi(String matchId) {
        JsonObject match = findMatch(matchId, null);
        return match == null ? failure("no such match") : success("Playerslist", array(match, "players"));
    }

    /** Stats and odds: the match's list under listKey, or success false and an empty list. */
    private JsonObject listReply(String matchId, String dataKey, String listKey) {
        JsonObject match = findMatch(matchId, null);
        if (match == null) {
            JsonObject reply = failure("no such match");
            reply.add(listKey, new JsonArray());
            return reply;
        }
        return success(listKey, array(match, dataKey));
    }

    private void liveLine(HttpExchange exchange, String matchId) throws IOException {
        JsonObject match = findMatch(matchId, null);
        if (match == null) {
            send(exchange, 404, failure("no such match"));
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("jsondata", wrapped(match, "jsondata"));
        reply.addProperty("jsonruns", wrapped(match, "jsonruns"));
        send(exchange, 200, reply);
    }

    private void ads(HttpExchange exchange) throws IOException {
        if (!data.has("ads")) {
            send(exchange, 404, failure("no ads"));
            return;
        }
        JsonObject reply = new JsonObject();
        reply.add("ads", data.get("ads"));
        send(exchange, 200, reply);
    }

    /** Merges a score update into the live match and broadcasts it to every socket client. */
    private void push(HttpExchange exchange, JsonObject update) throws IOException {
        JsonObject match = findMatch(text(update, "MatchId"), "live");
        if (match == null) {
            send(exchange, 404, failure("no such live match"));
            return;
        }
        JsonObject details = child(match, "jsondata");
        JsonObject runs = child(match, "jsonruns");
        for (Map.Entry<String, JsonElement> entry : update.entrySet()) {
            String key = entry.getKey();
            if (key.equals("MatchId")) {
                continue;
            }
            if (RUNS_KEYS.contains(key)) {
                runs.add(key, entry.getValue());
            }
            if (!RUNS_KEYS.contains(key) || key.startsWith("session")) {
                details.add(key, entry.getValue());
            }
        }
        try {
            socket.getBroadcastOperations().sendEvent("broadcastScore", new ObjectMapper().readTree(update.toString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        send(exchange, 200, reply);
    }

    // ---- helpers ----

    private JsonObject findMatch(String matchId, String status) {
        for (JsonElement element : array(data, "matches")) {
            JsonObject match = element.getAsJsonObject();
            if (text(match, "MatchId").equals(matchId) && (status == null || text(match, "status").equals(status))) {
                return match;
            }
        }
        return null;
    }

    /** Copies the given keys; "apiKey=fileKey" renames. Keys absent from the source are skipped. */
    private static JsonObject pick(JsonObject source, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            String[] names = key.split("=");
            JsonElement value = source.get(names[names.length - 1]);
            if (value != null) {
                row.add(names[0], value);
            }
        }
        return row;
    }

    /** The match's object under key as the text {"key":{...}}, or "" when it has none. */
    private static String wrapped(JsonObject match, String key) {
        if (!match.has(key)) {
            return "";
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add(key, match.get(key));
        return wrapper.toString();
    }

    private static JsonObject child(JsonObject parent, String key) {
        if (!parent.has(key)) {
            parent.add(key, new JsonObject());
        }
        return parent.getAsJsonObject(key);
    }

    private static JsonArray array(JsonObject parent, String key) {
        return parent.has(key) ? parent.getAsJsonArray(key) : new JsonArray();
    }

    private static String text(JsonObject parent, String key) {
        JsonElement value = parent.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject success(String listKey, JsonArray list) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("msg", "");
        reply.add(listKey, list);
        return reply;
    }

    private static JsonObject failure(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
