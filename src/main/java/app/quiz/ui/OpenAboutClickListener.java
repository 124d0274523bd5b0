package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import app.ads.InterstitialManager;

import com.pelreza.geoquizflags.About;
import com.pelreza.geoquizflags.MainActivity;

public final class OpenAboutClickListener implements View.OnClickListener {

    public OpenAboutClickListener (MainActivity aflite) {
        this.activity = aflite;
    }

    public final MainActivity activity;
    /**
     * Opens the About screen through InterstitialManager. activity.interstitial must be set, which
     * ConsentFormListener does only at consent status 3.
     */
    @Override
    public final void onClick(View v) {
        int flag = MainActivity.flag;

        Intent intent = new Intent(this.activity, About.class);
        InterstitialManager interstitialManager = this.activity.interstitial;
        interstitialManager.startWithInterstitial(intent);
    }
}
