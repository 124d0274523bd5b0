package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;

import b.e.c.o.j;

/**
 * Stand-in for the Firebase app, with the library's shrunk member names. As the library does on a
 * device, it sets itself up for the running application on first use; d gives its components.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;

    public final Components d;
    private final Application application;

    private FirebaseApp(Application application) {
        this.application = application;
        d = new Components(new j(application));
    }

    /**
     * Unlike Firebase, which throws IllegalStateException when no default app was initialized,
     * this creates one, and creates a new one whenever the current application changes.
     */
    public static synchronized FirebaseApp getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.application != current) {
            instance = new FirebaseApp(current);
        }
        return instance;
    }

    /**
     * Checks that the app was not deleted; this stand-in is never deleted.
     */
    public void a() {
    }

    /**
     * The app's components; Remote Config is the only one.
     */
    public static final class Components {
        private final j remoteConfig;

        Components(j remoteConfig) {
            this.remoteConfig = remoteConfig;
        }

        public <T> T a(Class<T> type) {
            return type.cast(remoteConfig);
        }
    }
}
