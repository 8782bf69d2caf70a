// Stand-in for Salesforce Marketing Cloud's SDK: one always-ready instance that records the events it is sent
// and hands out the push module.
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SFMCSdk {
    private static final SFMCSdk INSTANCE = new SFMCSdk();
    private static final List<Event> TRACKED = Collections.synchronizedList(new ArrayList<>());
    private final PushModuleInterface push = new PushModuleInterface();

    private SFMCSdk() {
    }

    /**
     * Calls the listener at once with the single instance, with no configure call needed, unlike
     * Marketing Cloud, which calls it only after the SDK has been configured and has finished
     * initializing.
     */
    public static void requestSdk(SFMCSdkReadyListener listener) {
        listener.ready(INSTANCE);
    }

    public static void track(Event... events) {
        for (Event event : events) {
            if (event != null) TRACKED.add(event);
        }
    }

    public static List<Event> getTrackedEvents() {
        return TRACKED;
    }

    public void mp(PushModuleReadyListener listener) {
        listener.ready(push);
    }
}
