package b.e.c.o.l;

import b.e.b.a.k.c0;
import b.e.b.a.k.h;

/**
 * Stand-in for Remote Config's config cache under a shrunk name: it holds one container.
 */
public final class e {
    private f config;

    public synchronized void h(f value) {
        config = value;
    }

    public synchronized h<f> b() {
        return c0.completed(config);
    }

    public synchronized String value(String key) {
        return config == null ? null : config.values.optString(key, null);
    }
}
