// Stand-in for the app's REST API server, which is not part of this project: a small HTTP server
// (com.sun.net.httpserver) over in-memory tables loaded from stubs/data/*.json. It answers as the
// app expects: {"status": true|false, "message": ..., "data": ...}.
//   GET  /<table>?field=value&offset=n&limit=m   the rows whose fields match, paged
//   GET  /<table>/<id>                           the row with that id
//   POST /<table>                                stores the posted fields as a new row, with an id
// Start: see README.md (API stand-in).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {
    private static final Gson GSON = new Gson();
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final HttpServer server;

    private ApiServer(int port, File dataDir) throws IOException {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        for (File file : files) {
            Map<String, List<Map<String, Object>>> data = GSON.fromJson(Files.readString(file.toPath()),
                    new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
            data.forEach((name, rows) -> table(name).addAll(rows));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on this port (0: a free one) with the data of stubs/data. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, new File("stubs/data"));
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at http://127.0.0.1:" + server.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The rows of a table, as stored; created empty when new. */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> query = fields(exchange.getRequestURI().getRawQuery());
        if (path.length == 3 && path[0].equals("video") && path[2].equals("config")) {
            // Stands in for the video host: the player config of a video ("video_config" row), as the host sends it.
            Map<String, Object> config;
            synchronized (this) {
                config = find("video_config", "id", path[1]);
            }
            send(exchange, config == null ? 404 : 200, config);
            return;
        }
        Object answer;
        synchronized (this) {
            if ("POST".equals(exchange.getRequestMethod())) {
                Map<String, String> posted = fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                posted.putAll(query);
                answer = post(path[0], posted);
            } else if (path.length > 1) {
                answer = find(path[0], "id", path[1]);
            } else {
                answer = list(path[0], query);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", answer != null && !(answer instanceof Refusal));
        body.put("message", answer instanceof Refusal ? ((Refusal) answer).message : answer == null ? "Not found" : "OK");
        body.put("data", answer instanceof Refusal ? null : answer);
        send(exchange, 200, body);
    }

    private static void send(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to a POST: the stored row, or a Refusal. */
    private Object post(String table, Map<String, String> posted) {
        switch (table) {
            case "signup": return signUp(posted);
            case "upload": return upload(posted);
            case "access_requests": case "broker_purchases": return recordUnpaid(table, posted);
            case "video_views": return countView(posted);
            default:
                return insert(table, posted);
        }
    }

    private Map<String, Object> insert(String table, Map<String, ?> fields) {
        Map<String, Object> row = new LinkedHashMap<>(fields);
        row.putIfAbsent("id", String.valueOf(table(table).size() + 1));
        table(table).add(row);
        return row;
    }

    private Map<String, Object> find(String table, String field, String value) {
        for (Map<String, Object> row : table(table)) {
            if (value.equals(String.valueOf(row.get(field)))) return row;
        }
        return null;
    }

    private List<Map<String, Object>> list(String table, Map<String, String> query) {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(Integer.MAX_VALUE)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            boolean matches = true;
            for (Map.Entry<String, String> field : query.entrySet()) {
                if (!field.getKey().equals("offset") && !field.getKey().equals("limit")
                        && !field.getValue().equals(String.valueOf(row.get(field.getKey())))) matches = false;
            }
            if (matches) rows.add(row);
        }
        return rows.subList(Math.min(offset, rows.size()), (int) Math.min((long) offset + limit, rows.size()));
    }

    private static Map<String, String> fields(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    /** An answer with status false and this message. */
    static final class Refusal {
        final String message;

        Refusal(String message) {
            this.message = message;
        }
    }

    /** Stores a new user with a session token; an email or mobile number already registered is refused. */
    private Object signUp(Map<String, String> posted) {
        if (find("users", "email", posted.get("email")) != null) return new Refusal("This email is already registered");
        if (find("users", "phone", posted.get("phone")) != null) return new Refusal("This mobile number is already registered");
        Map<String, Object> user = insert("users", posted);
        user.put("userid", user.get("id"));
        user.put("token", UUID.randomUUID().toString());
        Map<String, Object> answer = new LinkedHashMap<>(user);
        answer.remove("password");
        return answer;
    }

    /** Stores the posted file (base64 "file", with its "extension") and answers its path. */
    private Object upload(Map<String, String> posted) {
        String path = "uploads/" + (table("uploads").size() + 1) + posted.get("extension");
        Map<String, Object> row = insert("uploads", posted);
        row.put("path", path);
        row.put("file", Base64.getDecoder().decode(posted.get("file")));
        return path;
    }

    /** Records a purchase or access request; it stays unpaid, whatever was posted. */
    private Map<String, Object> recordUnpaid(String table, Map<String, String> posted) {
        Map<String, Object> row = new LinkedHashMap<>(posted);
        row.put("paid", "0");
        return insert(table, row);
    }

    /** Counts one view of a video record (views of the "records" row). */
    private Object countView(Map<String, String> posted) {
        Map<String, Object> record = find("records", "id", String.valueOf(posted.get("id")));
        if (record == null) return new Refusal("No such video");
        record.put("views", Integer.parseInt(String.valueOf(record.getOrDefault("views", 0))) + 1);
        return record;
    }
}
