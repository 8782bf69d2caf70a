// Stand-in for Marketing Cloud's push module: its message manager and the contact it is registered for.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;

public final class PushModuleInterface {
    private final PushMessageManager pushMessageManager = new PushMessageManager();
    private final ModuleIdentity moduleIdentity = new ModuleIdentity();

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    public ModuleIdentity getModuleIdentity() {
        return moduleIdentity;
    }

    public static final class ModuleIdentity {
        private volatile String profileId;

        public String getProfileId() {
            return profileId;
        }
    }
}
