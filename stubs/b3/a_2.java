package b3;

import android.app.Activity;
import android.content.Context;

import androidx.datastore.preferences.protobuf.n_2;

import r2.e_2;

/**
 * Stand-in for the ad SDK's interstitial ad under a shrunk name. There is no ad service here: a
 * load always delivers an ad, and showing it opens nothing, so the app is never blocked.
 */
public final class a_2 {
    public static void b(Context context, String adUnitId, e_2 request, b_2 callback) {
        callback.j(new a_2());
    }

    /** Sets the full-screen content callback; no ad is ever shown here, so it is never called. */
    public void c(n_2 callback) {
    }

    public void e(Activity activity) {
    }
}
