package b.e.b.a.d.m.l;

import android.app.Activity;
import android.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the play-services lifecycle fragment of a plain Activity under a shrunk name: it
 * tells its callbacks when the activity stops.
 */
public class o0 extends Fragment implements i {
    public static final Map<Activity, WeakReference<o0>> e = Collections.synchronizedMap(new WeakHashMap<>());

    private final Map<String, LifecycleCallback> callbacks = Collections.synchronizedMap(new HashMap<>());

    @Override
    public <T extends LifecycleCallback> T d(String tag, Class<T> type) {
        return type.cast(callbacks.get(tag));
    }

    @Override
    public void a(String tag, LifecycleCallback callback) {
        callbacks.put(tag, callback);
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifecycleCallback callback : callbacks.values().toArray(new LifecycleCallback[0])) {
            callback.onStop();
        }
    }
}
