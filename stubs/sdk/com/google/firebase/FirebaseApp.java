// Stand-in for Firebase's app holder: keeps the application context that the other Firebase stand-ins read.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp(context);
        return instance;
    }

    /** The app, set up from the running application on first use (as Firebase does when the process starts). */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            try {
                Context application = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (application != null) instance = new FirebaseApp(application);
            } catch (ReflectiveOperationException ignored) {
                // no running application
            }
            if (instance == null) throw new IllegalStateException("FirebaseApp is not initialized; call initializeApp(context)");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
