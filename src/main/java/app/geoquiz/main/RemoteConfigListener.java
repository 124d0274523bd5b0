/*
 * a(task) is called once the fetch task completes. Only on success does it copy five config longs
 * into the activity's int fields; on failure those fields keep the values they already had.
 */
package app.geoquiz.main;

import com.pelreza.geoquizflags.MainScreen;

import b.e.b.a.k.d;
import b.e.b.a.k.h;
import b.e.c.o.c_2;

/**
 * Completion listener of the remote config fetch: once the task succeeds, the main screen takes
 * its values from the config, where the defaults stand for anything not fetched.
 */
public final class RemoteConfigListener implements d<Boolean> {
    public final MainScreen activity;

    public RemoteConfigListener(MainScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void a(h<Boolean> task) {
        if (task.isSuccessful()) {
            c_2 config = activity.remoteConfig;
            // The cast keeps the low 32 bits of each long. MainScreenTest shows a server value of
            // 4 for newapp_el_first arriving here as 4, while unset keys read their defaults, 2
            // for newapp_el_second and 3 for newapp_frequency.
            activity.first_el = (int) config.getLong("newapp_el_first");
            activity.second_el = (int) config.getLong("newapp_el_second");
            activity.first_en = (int) config.getLong("newapp_en_first");
            activity.second_en = (int) config.getLong("newapp_en_second");
            activity.frequency = (int) config.getLong("newapp_frequency");
        }
    }
}
