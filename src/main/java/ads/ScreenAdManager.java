/*
 * show() passes the held activity, a fixed unit id, a new e_2 and a callback to a_2.b. The
 * callback's g logs the b text of the i_2 it receives, and its j calls e on the received a_2 with
 * that same activity.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import b3.a_2;
import b3.b_2;
import r2.e_2;
import r2.i_2;

/**
 * Shows an interstitial ad over a screen as soon as one has loaded.
 */
public final class ScreenAdManager {
    public final Activity activity;

    public ScreenAdManager(Activity activity) {
        this.activity = activity;
    }

    public final void show() {
        a_2.b(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new e_2(new e_2.a_2()), new b_2() {
            @Override
            public void g(i_2 error) {
                Log.d("Σημαίες", error.b);
            }

            @Override
            public void j(a_2 ad) {
                ad.e(activity);
            }
        });
    }
}
