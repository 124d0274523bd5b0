package b.e.c.o.l;

import android.content.SharedPreferences;

/**
 * Stand-in for Remote Config's metadata under a shrunk name: settings in a, guarded by lock b.
 */
public final class m {
    public final SharedPreferences a;
    public final Object b = new Object();

    public m(SharedPreferences a) {
        this.a = a;
    }
}
