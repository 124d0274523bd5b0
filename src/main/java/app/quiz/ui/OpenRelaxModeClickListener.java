/*
 * Opens the relax-mode screen on a click by passing its intent to MainActivity's interstitial
 * manager through startWithInterstitial, not starting it directly.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.pelreza.geoquizflags.MainActivity;
import com.pelreza.geoquizflags.RelaxMode;

public final class OpenRelaxModeClickListener implements View.OnClickListener {

    public OpenRelaxModeClickListener (MainActivity aflite) {
        this.activity = aflite;
    }

    public final MainActivity activity;
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, RelaxMode.class);
        this.activity.interstitial.startWithInterstitial(intent);
    }
}
