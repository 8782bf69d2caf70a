package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.protocols.Protocol;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import stubs.contentserver.ContentServer;

public class ContentServerTest {
    /** PodcastEpisodeQuery's document as the app sends it. */
    private static final String EPISODE_QUERY = "query PodcastEpisodeQuery($slug:String!) { clip(slug:$slug) { __typename ...ClipModelV2 } } fragment ClipModelV2 on Clip { __typename id type title slug description descriptionMarkdown media { __typename ...MediaModelV2 } durationSeconds publishDate progress { __typename ...ProgressModelV2 } media { __typename ...MediaModelV2 } images { __typename ...ImageModelV2 } externalEmbeds { __typename ...ExternalEmbedModel } } fragment MediaModelV2 on Media { __typename id source uri } fragment ProgressModelV2 on Progress { __typename id contentId contentLength durationLength completed updatedAt } fragment ImageModelV2 on Image { __typename id imageType uri } fragment ExternalEmbedModel on ExternalEmbed { __typename embedId embedType }";
    /** The app's playoutEvent subscription request. */
    private static final String PLAYOUT_SUBSCRIPTION = "{\"query\":\"subscription ($slug:String!){ playoutEvent(slug: $slug){ getPlayouts{ playouts{ id broadcastDate item{ id type title } durationMilliseconds playoutType currentlyPlaying track{ id artistName title images { id imageType uri } } } } } }\",\"variables\":{\"slug\":\"station-two\"}}";

    private final Gson gson = new Gson();
    private ContentServer server;

    @Before
    public void start() throws Exception {
        server = new ContentServer(Path.of(ContentServer.DEFAULT_DATA), 0, 0, 100).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void postedOperationGetsTheSlugsData() throws Exception {
        String body = gson.toJson(Map.of("operationName", "PodcastEpisodeQuery", "query", EPISODE_QUERY,
                "variables", Map.of("slug", "tech-talk-1")));
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.graphqlEndpoint()))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());

        JsonObject clip = gson.fromJson(response.body(), JsonObject.class).getAsJsonObject("data").getAsJsonObject("clip");
        assertEquals("Clip", clip.get("__typename").getAsString());
        assertEquals("ep-1", clip.get("id").getAsString());
        assertEquals(600, clip.getAsJsonObject("progress").get("durationLength").getAsInt());
        assertEquals("audio_mp3", clip.getAsJsonArray("media").get(0).getAsJsonObject().get("source").getAsString());
    }

    @Test
    public void startedSubscriptionGetsDataFrames() throws Exception {
        BlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();
        String header = Base64.getEncoder().encodeToString("{\"host\":\"127.0.0.1\",\"x-api-key\":\"key\"}".getBytes(StandardCharsets.UTF_8));
        WebSocketClient client = new WebSocketClient(URI.create("ws://127.0.0.1:" + server.realtimePort() + "/graphql?header="
                + header + "&payload=e30="), new Draft_6455(List.of(), List.of(new Protocol("graphql-ws")))) {
            @Override public void onOpen(ServerHandshake handshake) { send("{\"type\":\"connection_init\"}"); }
            @Override public void onMessage(String message) {
                JsonObject frame = gson.fromJson(message, JsonObject.class);
                if (!"ka".equals(frame.get("type").getAsString())) frames.add(frame);
            }
            @Override public void onClose(int code, String reason, boolean remote) { }
            @Override public void onError(Exception ex) { }
        };
        assertTrue(client.connectBlocking(5, TimeUnit.SECONDS));
        assertEquals("connection_ack", frames.poll(5, TimeUnit.SECONDS).get("type").getAsString());

        client.send(gson.toJson(Map.of("id", "sub-1", "type", "start", "payload", Map.of("data", PLAYOUT_SUBSCRIPTION))));
        assertEquals("start_ack", frames.poll(5, TimeUnit.SECONDS).get("type").getAsString());
        JsonObject data = frames.poll(5, TimeUnit.SECONDS);
        assertEquals("data", data.get("type").getAsString());
        assertEquals("sub-1", data.get("id").getAsString());
        JsonObject playout = data.getAsJsonObject("payload").getAsJsonObject("data").getAsJsonObject("playoutEvent")
                .getAsJsonObject("getPlayouts").getAsJsonArray("playouts").get(0).getAsJsonObject();
        assertTrue(playout.get("id").getAsString().startsWith("p-two-"));
        assertTrue(playout.get("currentlyPlaying").getAsBoolean());

        client.send("{\"id\":\"sub-1\",\"type\":\"stop\"}");
        JsonObject last = frames.poll(5, TimeUnit.SECONDS);
        while (!"complete".equals(last.get("type").getAsString())) last = frames.poll(5, TimeUnit.SECONDS);
        client.closeBlocking();
    }
}
