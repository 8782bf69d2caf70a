// Stand-in for Marketing Cloud's push-module-ready callback.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

public interface PushModuleReadyListener {
    void ready(PushModuleInterface pushModule);
}
