// Stand-in for OneTrust's reason why a consent view is shown.
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

public final class OTUIDisplayReason {
    private final int code;
    private final String message;

    public OTUIDisplayReason(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
