/*
 * Opens the level screen on a click by passing its intent to MainActivity's interstitial manager
 * through startWithInterstitial, instead of starting it directly.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.pelreza.geoquizflags.MainActivity;
import com.pelreza.geoquizflags.level;

public final class OpenLevelClickListener implements View.OnClickListener {

    public OpenLevelClickListener (MainActivity aflite) {
        this.activity = aflite;
    }

    public final MainActivity activity;
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, level.class);
        this.activity.interstitial.startWithInterstitial(intent);
    }
}
