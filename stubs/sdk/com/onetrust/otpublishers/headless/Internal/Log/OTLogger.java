// Stand-in for OneTrust's logger: writes to the Android log.
package com.onetrust.otpublishers.headless.Internal.Log;

import android.util.Log;

public final class OTLogger {
    private OTLogger() {
    }

    public static void log(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
