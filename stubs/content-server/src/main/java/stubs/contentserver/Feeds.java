// Stand-in for the app's content backend: the live event streams that the realtime subscriptions read.
package stubs.contentserver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/** One stream per event and slug ("playoutEvent" of a station...); an event goes to the subscribers that asked for one. */
final class Feeds {
    private final Map<String, List<Listener>> listeners = new ConcurrentHashMap<>();

    Publisher<Object> feed(String event, String slug) {
        String key = event + "/" + slug;
        return subscriber -> {
            Listener listener = new Listener(key, subscriber);
            listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(listener);
            subscriber.onSubscribe(listener);
        };
    }

    void publish(String event, String slug, Object value) {
        for (Listener listener : listeners.getOrDefault(event + "/" + slug, List.of())) listener.offer(value);
    }

    private final class Listener implements Subscription {
        private final String key;
        private final Subscriber<? super Object> subscriber;
        private final AtomicLong demand = new AtomicLong();

        Listener(String key, Subscriber<? super Object> subscriber) {
            this.key = key;
            this.subscriber = subscriber;
        }

        /** A live event that finds no demand is dropped, as a missed broadcast is. */
        void offer(Object value) {
            if (demand.getAndUpdate(n -> n > 0 ? n - 1 : 0) > 0) subscriber.onNext(value);
        }

        @Override
        public void request(long n) {
            demand.getAndUpdate(d -> d + n < 0 ? Long.MAX_VALUE : d + n);
        }

        @Override
        public void cancel() {
            listeners.getOrDefault(key, List.of()).remove(this);
        }
    }
}
