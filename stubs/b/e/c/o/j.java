package b.e.c.o;

import android.content.Context;

/**
 * Stand-in for the Remote Config component under a shrunk name: c() gives the app's config.
 */
public final class j {
    private final c_2 config;

    public j(Context context) {
        config = new c_2(context);
    }

    public c_2 c() {
        return config;
    }
}
