// Stand-in for the app's content backend: GraphQL over HTTP and the realtime websocket on loopback, serving data.json.
package stubs.contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.GraphQL;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Answers the app's GraphQL operations (POST with a JSON body or GET with query parameters, the operation picked by
 * its name) and serves the realtime websocket, whose playoutEvent and scheduleEvent subscriptions get a data frame
 * when the timer moves a station of the data file's "now playing" list on to a playout (or schedule) that they see.
 *
 * <p>Settings, as system properties or {@link #main} arguments: content.server.httpPort, content.server.realtimePort
 * (0 takes a free port), content.server.data (default stubs/content-server/data.json), content.server.intervalMillis
 * (the "now playing" timer) and content.server.apiKey (when set, requests must carry it as X-Api-Key).
 */
public final class ContentServer {
    public static final String DEFAULT_DATA = "stubs/content-server/data.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Type MAP = new TypeToken<Map<String, Object>>() { }.getType();

    private final Path dataFile;
    private final int httpPortSetting;
    private final int realtimePortSetting;
    private final long intervalMillis;
    private String apiKey;
    private final Map<String, String> documentsByHash = new ConcurrentHashMap<>();
    private volatile Map<String, String> lastRequestHeaders = Map.of();
    private HttpServer http;
    private RealtimeServer realtime;
    private ScheduledExecutorService timer;

    public ContentServer(Path dataFile, int httpPort, int realtimePort, long intervalMillis) {
        this.dataFile = dataFile;
        this.httpPortSetting = httpPort;
        this.realtimePortSetting = realtimePort;
        this.intervalMillis = intervalMillis;
    }

    /** A server set up from the content.server.* system properties; its ports default to 0 (free ports). */
    public static ContentServer fromSystemProperties() {
        return new ContentServer(Path.of(System.getProperty("content.server.data", DEFAULT_DATA)),
                Integer.getInteger("content.server.httpPort", 0), Integer.getInteger("content.server.realtimePort", 0),
                Long.getLong("content.server.intervalMillis", 30_000L)).apiKey(System.getProperty("content.server.apiKey"));
    }

    public ContentServer apiKey(String key) {
        apiKey = key;
        return this;
    }

    public synchronized ContentServer start() throws IOException, InterruptedException {
        ContentData data = new ContentData(dataFile);
        Feeds feeds = new Feeds();
        GraphQL graphql = Schema.build(data, feeds);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPortSetting), 0);
        http.createContext("/", exchange -> answer(graphql, exchange));
        http.setExecutor(Executors.newFixedThreadPool(4, daemon("content-server-http")));
        http.start();
        realtime = new RealtimeServer(new InetSocketAddress(loopback, realtimePortSetting), graphql, apiKey);
        realtime.startAndWait();
        timer = Executors.newSingleThreadScheduledExecutor(daemon("content-server-timer"));
        timer.scheduleAtFixedRate(() -> tick(data, feeds), intervalMillis, intervalMillis, TimeUnit.MILLISECONDS);
        timer.scheduleAtFixedRate(realtime::keepAlive, 60, 60, TimeUnit.SECONDS);
        return this;
    }

    public synchronized void stop() {
        if (timer != null) timer.shutdownNow();
        if (http != null) http.stop(0);
        if (realtime != null) {
            try {
                realtime.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        timer = null;
        http = null;
        realtime = null;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int realtimePort() {
        return realtime.getPort();
    }

    /** The app's environment endpoint. */
    public String graphqlEndpoint() {
        return "http://127.0.0.1:" + httpPort() + "/graphql";
    }

    /** The app's environment awsEndpoint: the app turns http into ws and adds the header and payload parameters. */
    public String realtimeEndpoint() {
        return "http://127.0.0.1:" + realtimePort() + "/graphql";
    }

    /** The headers of the last GraphQL request, by lower-case name. */
    public Map<String, String> lastRequestHeaders() {
        return lastRequestHeaders;
    }

    /** Moves each live station on to its next playout and tells its subscribers. */
    private static void tick(ContentData data, Feeds feeds) {
        for (String station : data.liveStations()) {
            boolean newSchedule = data.advance(station);
            feeds.publish("playoutEvent", station, data.find(station, "Station"));
            if (newSchedule) {
                Map<String, Object> event = new LinkedHashMap<>();
                event.put("slug", station);
                event.put("schedule", data.currentSchedule(station));
                feeds.publish("scheduleEvent", station, event);
            }
        }
    }

    private void answer(GraphQL graphql, HttpExchange exchange) throws IOException {
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
            lastRequestHeaders = headers;
            Map<String, Object> request;
            if ("POST".equals(exchange.getRequestMethod())) {
                request = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), MAP);
            } else if ("GET".equals(exchange.getRequestMethod())) {
                request = queryParameters(exchange.getRequestURI().getRawQuery());
            } else {
                reply(exchange, 405, error("Only GET and POST are served"));
                return;
            }
            if (apiKey != null && !apiKey.equals(headers.get("x-api-key"))) {
                reply(exchange, 401, error("You are not authorized to make this call."));
                return;
            }
            String query = document(request);
            if (query == null) {
                reply(exchange, 200, error(request != null && request.get("extensions") != null
                        ? "PersistedQueryNotFound" : "No query document"));
                return;
            }
            Map<String, Object> variables = asMap(request.get("variables"));
            ExecutionInput input = ExecutionInput.newExecutionInput().query(query)
                    .operationName((String) request.get("operationName"))
                    .variables(variables == null ? Map.of() : variables).build();
            reply(exchange, 200, graphql.execute(input).toSpecification());
        } catch (RuntimeException e) {
            reply(exchange, 400, error("Bad request: " + e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    /** The query document, or for an automatic persisted query the document that came earlier with its hash. */
    private String document(Map<String, Object> request) {
        if (request == null) return null;
        Map<String, Object> persisted = asMap(asMap(request.get("extensions")) == null ? null
                : asMap(request.get("extensions")).get("persistedQuery"));
        String hash = persisted == null ? null : (String) persisted.get("sha256Hash");
        String query = (String) request.get("query");
        if (query != null && hash != null) documentsByHash.put(hash, query);
        return query != null ? query : hash == null ? null : documentsByHash.get(hash);
    }

    /** A JSON object as such or as a string (GET parameters carry JSON as text). */
    static Map<String, Object> asMap(Object value) {
        if (value instanceof String) return GSON.fromJson((String) value, MAP);
        @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) value;
        return map;
    }

    private static Map<String, Object> queryParameters(String rawQuery) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (rawQuery == null) return out;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    static Map<String, Object> error(String message) {
        return Map.of("errors", List.of(Map.of("message", message)));
    }

    private static void reply(HttpExchange exchange, int status, Map<String, Object> body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    /** Starts the server: [httpPort [realtimePort [dataFile [intervalMillis]]]], else the system properties. */
    public static void main(String[] args) throws Exception {
        ContentServer server = new ContentServer(
                Path.of(args.length > 2 ? args[2] : System.getProperty("content.server.data", DEFAULT_DATA)),
                args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("content.server.httpPort", 8080),
                args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("content.server.realtimePort", 8081),
                args.length > 3 ? Long.parseLong(args[3]) : Long.getLong("content.server.intervalMillis", 30_000L))
                .apiKey(System.getProperty("content.server.apiKey")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("GraphQL endpoint: " + server.graphqlEndpoint());
        System.out.println("Realtime endpoint (awsEndpoint): " + server.realtimeEndpoint());
        Thread.currentThread().join();
    }
}
