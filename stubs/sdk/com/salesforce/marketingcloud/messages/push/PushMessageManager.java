// Stand-in for Marketing Cloud's push manager: keeps the push token and switch, records the messages handed to it.
// A push counts as a Marketing Cloud push when its data carries the "_mc" message-id entry.
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PushMessageManager {
    public static final String MESSAGE_ID_KEY = "_mc";

    private volatile String pushToken;
    private volatile boolean pushEnabled;
    private final List<RemoteMessage> handled = Collections.synchronizedList(new ArrayList<>());

    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && message.getData().containsKey(MESSAGE_ID_KEY);
    }

    public void setPushToken(String token) {
        pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void enablePush() {
        pushEnabled = true;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    /** Takes a Marketing Cloud push (it would be shown as a notification); other messages are refused. */
    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) return false;
        handled.add(message);
        return true;
    }

    public List<RemoteMessage> getHandledMessages() {
        return handled;
    }
}
