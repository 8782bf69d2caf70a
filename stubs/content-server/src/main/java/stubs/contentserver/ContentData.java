// Stand-in for the app's content backend: the content of data.json, looked up by slug, with the stations' "now playing" state.
package stubs.contentserver;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data file holds one list per kind of content. Objects point at each other by slug (or by id where a kind
 * has no slug); an inline object in a reference list names its own "__typename".
 */
final class ContentData {
    /** The data file's lists and the GraphQL type of their objects. */
    private static final Map<String, String> TYPES = Map.ofEntries(
            Map.entry("collections", ""), Map.entry("pages", "Page"), Map.entry("sections", "Section"),
            Map.entry("stations", "Station"), Map.entry("shows", "Show"), Map.entry("schedules", "Schedule"),
            Map.entry("playouts", "Playout"), Map.entry("podcasts", "Podcast"), Map.entry("episodes", "Clip"),
            Map.entry("promotions", "Promotion"), Map.entry("campaigns", "Campaign"), Map.entry("tags", "Tag"));

    private final Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>();
    /** Every object of the file by slug, and by id where it has no slug. */
    private final Map<String, Map<String, Object>> byKey = new LinkedHashMap<>();
    /** Station slug to the id of the playout now playing there, and the time it started. */
    private final Map<String, String> nowPlaying = new ConcurrentHashMap<>();
    private final Map<String, String> startedAt = new ConcurrentHashMap<>();
    /** Station slug to the id of its current schedule. */
    private final Map<String, String> currentSchedule = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    ContentData(Path file) throws IOException {
        Map<String, Object> root;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            root = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
        }
        for (Map.Entry<String, String> kind : TYPES.entrySet()) {
            List<Map<String, Object>> items = (List<Map<String, Object>>) root.getOrDefault(kind.getKey(), List.of());
            for (Map<String, Object> item : items) {
                if (!kind.getValue().isEmpty()) item.put("__typename", kind.getValue());
                Object key = item.containsKey("slug") ? item.get("slug") : item.get("id");
                if (key != null) byKey.putIfAbsent(key.toString(), item);
            }
            lists.put(kind.getKey(), items);
        }
        String now = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
        for (Map<String, Object> entry : (List<Map<String, Object>>) root.getOrDefault("nowPlaying", List.of())) {
            String station = (String) entry.get("station");
            if (entry.get("playout") != null) {
                nowPlaying.put(station, (String) entry.get("playout"));
                startedAt.put(station, now);
            }
            if (entry.get("schedule") != null) currentSchedule.put(station, (String) entry.get("schedule"));
        }
    }

    /** The object under this slug if it is of one of the given GraphQL types, else null. */
    Map<String, Object> find(String slug, String... types) {
        Map<String, Object> item = slug == null ? null : byKey.get(slug);
        if (item == null || types.length == 0) return item;
        for (String type : types) if (type.equals(item.get("__typename"))) return item;
        return null;
    }

    /** A reference: a slug or id resolved against the file, or an inline object. */
    @SuppressWarnings("unchecked")
    Map<String, Object> resolve(Object ref) {
        return ref instanceof Map ? (Map<String, Object>) ref : ref == null ? null : byKey.get(ref.toString());
    }

    List<Map<String, Object>> resolveAll(Object refs, int limit) {
        if (!(refs instanceof List)) return null;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object ref : (List<?>) refs) {
            Map<String, Object> item = resolve(ref);
            if (item != null && out.size() < limit) out.add(item);
        }
        return out;
    }

    /** The objects of one list of the file whose field points at the given slug. */
    List<Map<String, Object>> ownedBy(String list, String field, Object slug) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : lists.get(list)) if (slug != null && slug.equals(item.get(field))) out.add(item);
        return out;
    }

    /** A station's playouts, newest first: the one now playing, then those before it in the file's order. */
    List<Map<String, Object>> playouts(Object station, int limit, boolean includeItems) {
        List<Map<String, Object>> all = ownedBy("playouts", "station", station);
        int current = indexOf(all, nowPlaying.get(station));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < all.size() && out.size() < limit; i++) {
            Map<String, Object> playout = all.get(Math.floorMod(current - i, all.size()));
            if (includeItems || playout.get("track") != null) out.add(playout);
        }
        return out;
    }

    boolean isCurrent(Map<String, Object> playout) {
        return playout.get("id") != null && playout.get("id").equals(nowPlaying.get(playout.get("station")));
    }

    /** The time the playout started, for the one now playing; the file's date for the others. */
    Object broadcastDate(Map<String, Object> playout) {
        return isCurrent(playout) ? startedAt.get(playout.get("station")) : playout.get("broadcastDate");
    }

    Map<String, Object> currentSchedule(String station) {
        return find(currentSchedule.get(station), "Schedule");
    }

    /** The stations of the "now playing" list, for the timer. */
    List<String> liveStations() {
        List<String> out = new ArrayList<>(nowPlaying.keySet());
        Collections.sort(out);
        return out;
    }

    /**
     * Moves the station on to its next playout in the file. When its playouts start over, its schedule moves on to
     * the next one too. Returns whether the schedule changed.
     */
    boolean advance(String station) {
        List<Map<String, Object>> all = ownedBy("playouts", "station", station);
        if (all.isEmpty()) return false;
        int next = (indexOf(all, nowPlaying.get(station)) + 1) % all.size();
        nowPlaying.put(station, (String) all.get(next).get("id"));
        startedAt.put(station, Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
        List<Map<String, Object>> schedules = ownedBy("schedules", "station", station);
        if (next != 0 || schedules.isEmpty()) return false;
        int schedule = (indexOf(schedules, currentSchedule.get(station)) + 1) % schedules.size();
        currentSchedule.put(station, (String) schedules.get(schedule).get("id"));
        return true;
    }

    private static int indexOf(List<Map<String, Object>> items, String id) {
        for (int i = 0; i < items.size(); i++) if (String.valueOf(items.get(i).get("id")).equals(id)) return i;
        return 0;
    }
}
