// Stand-in for the app's content backend: the realtime websocket (graphql-ws messages) for live subscriptions.
package stubs.contentserver;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.protocols.Protocol;
import org.java_websocket.server.WebSocketServer;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * connection_init is answered with connection_ack (and keep-alive "ka" frames after it); start runs the
 * subscription document and answers start_ack, then one data frame per event (a playoutEvent only when its first
 * playout changes); stop cancels it and answers complete.
 */
final class RealtimeServer extends WebSocketServer {
    private final GraphQL graphql;
    private final String apiKey;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    RealtimeServer(InetSocketAddress address, GraphQL graphql, String apiKey) {
        super(address, List.of(new Draft_6455(List.of(), List.of(new Protocol("graphql-ws"), new Protocol("")))));
        this.graphql = graphql;
        this.apiKey = apiKey;
        setReuseAddr(true);
    }

    void startAndWait() throws InterruptedException, java.io.IOException {
        start();
        started.await();
        if (failure != null) throw new java.io.IOException("Realtime server did not start", failure);
    }

    /** The subscriptions of one connection by their id; null until connection_init. */
    private static Map<String, Subscription> subscriptions(WebSocket conn) {
        return conn.getAttachment();
    }

    void keepAlive() {
        for (WebSocket conn : getConnections()) if (conn.isOpen() && subscriptions(conn) != null) send(conn, null, "ka", null);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (apiKey == null) return;
        // The client's header parameter: Base64 of a JSON object with its host and x-api-key.
        String header = null;
        String query = URI.create(handshake.getResourceDescriptor()).getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("header=")) header = pair.substring(7);
        }
        Map<String, Object> headers = null;
        try {
            headers = header == null ? null
                    : ContentServer.asMap(new String(Base64.getDecoder().decode(header), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // an unreadable header is refused below
        }
        if (headers == null || !apiKey.equals(headers.get("x-api-key"))) {
            send(conn, null, "connection_error", ContentServer.error("UnauthorizedException"));
            conn.close(1008, "Unauthorized");
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Map<String, Object> message;
        try {
            message = ContentServer.asMap(text);
        } catch (RuntimeException e) {
            send(conn, null, "error", ContentServer.error("Message is not JSON"));
            return;
        }
        String id = (String) message.get("id");
        switch (String.valueOf(message.get("type"))) {
            case "connection_init" -> {
                if (subscriptions(conn) == null) conn.setAttachment(new ConcurrentHashMap<String, Subscription>());
                send(conn, null, "connection_ack", Map.of("connectionTimeoutMs", 300_000));
                send(conn, null, "ka", null);
            }
            case "start" -> start(conn, id, ContentServer.asMap(message.get("payload")));
            case "stop" -> {
                Map<String, Subscription> subscriptions = subscriptions(conn);
                Subscription subscription = subscriptions == null || id == null ? null : subscriptions.remove(id);
                if (subscription != null) subscription.cancel();
                send(conn, id, "complete", null);
            }
            default -> send(conn, id, "error", ContentServer.error("Unsupported message type " + message.get("type")));
        }
    }

    private void start(WebSocket conn, String id, Map<String, Object> payload) {
        Map<String, Subscription> subscriptions = subscriptions(conn);
        if (subscriptions == null || id == null || payload == null || payload.get("data") == null) {
            send(conn, id, "error", ContentServer.error(subscriptions == null
                    ? "connection_init was not sent" : "A start message needs an id and payload.data"));
            return;
        }
        // payload.data holds the request as JSON text: {"query":..., "variables":{...}}
        Map<String, Object> request = ContentServer.asMap(payload.get("data"));
        Map<String, Object> variables = ContentServer.asMap(request.get("variables"));
        // Only payload.data is read here; the real service also expects an authorization object
        // under the start payload's extensions, which this stub never looks at, so the key is
        // checked only once, on the handshake's header parameter.
        ExecutionResult result = graphql.execute(ExecutionInput.newExecutionInput().query((String) request.get("query"))
                .variables(variables == null ? Map.of() : variables).build());
        if (!result.getErrors().isEmpty() || !(result.getData() instanceof Publisher)) {
            send(conn, id, "error", result.getErrors().isEmpty()
                    ? ContentServer.error("Only subscriptions are served here") : result.toSpecification());
            return;
        }
        send(conn, id, "start_ack", null);
        Publisher<ExecutionResult> events = result.getData();
        events.subscribe(new Subscriber<>() {
            /** The id of the playout this subscriber last saw first in a playoutEvent. */
            private Object seen;

            @Override
            public void onSubscribe(Subscription subscription) {
                subscriptions.put(id, subscription);
                subscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(ExecutionResult event) {
                // A playout that the selection leaves out (an item, without includeItems) leaves its first playout as it was.
                Object first = firstPlayoutId(event.getData());
                if (first != null && first.equals(seen)) return;
                seen = first;
                if (conn.isOpen()) send(conn, id, "data", event.toSpecification());
            }

            @Override
            public void onError(Throwable error) {
                if (conn.isOpen()) send(conn, id, "error", ContentServer.error(String.valueOf(error.getMessage())));
            }

            @Override
            public void onComplete() {
                if (conn.isOpen()) send(conn, id, "complete", null);
            }
        });
    }

    /** The id of the first playout in a playoutEvent's data; null for other events. */
    @SuppressWarnings("unchecked")
    private static Object firstPlayoutId(Object data) {
        for (String key : List.of("playoutEvent", "getPlayouts", "playouts")) {
            data = data instanceof Map ? ((Map<String, Object>) data).get(key) : null;
        }
        return data instanceof List<?> list && !list.isEmpty() && list.get(0) instanceof Map<?, ?> first ? first.get("id") : null;
    }

    private static void send(WebSocket conn, String id, String type, Object payload) {
        Map<String, Object> frame = new LinkedHashMap<>();
        if (id != null) frame.put("id", id);
        frame.put("type", type);
        if (payload != null) frame.put("payload", payload);
        conn.send(ContentServer.GSON.toJson(frame));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Map<String, Subscription> subscriptions = subscriptions(conn);
        if (subscriptions != null) subscriptions.values().forEach(Subscription::cancel);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }
}
