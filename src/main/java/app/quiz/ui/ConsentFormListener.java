package app.quiz.ui;

import com.pelreza.geoquizflags.MainActivity;

import h4.t0_2;

import app.ads.AdManager2;
import app.ads.InterstitialManager;

/**
 * Loads AdManager2 and an InterstitialManager only when the stored consent status is 3.
 */
public final class ConsentFormListener implements p4.b_2.a_2 {
    public final MainActivity activity;

    public ConsentFormListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        t0_2 consentInformation = activity.consentInformation;
        // 3: consent obtained
        if (consentInformation.a.b.getInt("consent_status", 0) == 3) {
            new AdManager2(activity).loadBannerAd();
            InterstitialManager manager = new InterstitialManager(activity);
            activity.interstitial = manager;
            // The listener is set before loadInterstitial() so that it is already in place for the
            // load.
            manager.listener = activity.adListener;
            manager.loadInterstitial();
            b3.a_2 interstitialAd = activity.interstitial.interstitialAd;
            // The callback is attached only if an ad is present right after loadInterstitial().
            if (interstitialAd != null) {
                interstitialAd.c(new InterstitialCallback(activity));
            }
        }
    }
}
