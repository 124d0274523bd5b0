package b.e.c.o.l;

import b.e.b.a.k.c0;
import b.e.b.a.k.h;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Remote Config's fetch handler under a shrunk name. There is no server here: a fetch
 * takes what stands in serverValues, which is empty unless a test puts values there. f holds the
 * activated values.
 */
public final class k {
    public static final long j = TimeUnit.HOURS.toSeconds(12);

    public final Executor c = Runnable::run;
    public final e f = new e();
    public final m h;
    public final JSONObject serverValues = new JSONObject();
    private f fetched;

    public k(m metadata) {
        h = metadata;
    }

    /**
     * Fetches only when intervalSeconds have passed since the last fetch; the result is the handler.
     */
    public static h<k> b(k handler, long intervalSeconds, h<?> task) throws JSONException {
        synchronized (handler.h.b) {
            long now = System.currentTimeMillis();
            long last = handler.h.a.getLong("last_fetch_time_in_millis", 0);
            if (now - last >= TimeUnit.SECONDS.toMillis(intervalSeconds)) {
                f.b_2 builder = new f.b_2();
                builder.a = handler.serverValues;
                handler.fetched = builder.a();
                handler.h.a.edit().putLong("last_fetch_time_in_millis", now).apply();
            }
        }
        return c0.completed(handler);
    }

    /**
     * Makes the fetched values the active ones; false when nothing new was fetched.
     */
    public synchronized boolean activate() {
        if (fetched == null) {
            return false;
        }
        f.h(fetched);
        fetched = null;
        return true;
    }
}
