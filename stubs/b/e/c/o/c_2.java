package b.e.c.o;

import android.content.Context;

import b.e.c.o.l.e;
import b.e.c.o.l.k;
import b.e.c.o.l.m;

/**
 * Stand-in for the Remote Config instance under a shrunk name: e holds the defaults, f is the
 * fetch handler, h its metadata. Activated values win over defaults.
 */
public final class c_2 {
    public final e e = new e();
    public final m h;
    public final k f;

    c_2(Context context) {
        h = new m(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
        f = new k(h);
    }

    /**
     * The value under key as a number: the activated one, else the default, else 0.
     */
    public long getLong(String key) {
        String value = f.f.value(key);
        if (value == null) {
            value = e.value(key);
        }
        return value == null ? 0 : Long.parseLong(value);
    }
}
