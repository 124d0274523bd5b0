/*
 * Ties a full-screen ad to a play count that callers set through played. loadInterstitial asks for
 * an ad only on even, non-zero counts and keeps what its callback delivers in interstitialAd.
 * startWithInterstitial and replayWithInterstitial always start the given intent. When an ad is
 * held and the count passes their test, they then call e on it with the activity. played must be
 * set before loadInterstitial, and the start methods cast the context to Activity.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.datastore.preferences.protobuf.n_2
import b3.a_2
import b3.b_2
import r2.e_2
import r2.i_2

class InterstitialManager(private val context: Context) {
    private lateinit var intentToOpen: Intent
    private val adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

    /**
     * Only the load callback writes it: success replaces it and failure clears it to null.
     */
    @JvmField var interstitialAd: a_2? = null
    // Handed to each ad that loads, as its full-screen content callback.
    @JvmField var listener: n_2? = null
    var played = 0

    // LOAD
    private val interstitialFrequency = 2
    fun loadInterstitial() {
        Log.d("Σημαίες", "InterstitialManager => played: "+played)
        // Example: played 2 or 4 requests an ad, while 0, 1 and 3 do not.
        if (played % interstitialFrequency == 0 && played > 0) {
            a_2.b(
                context,
                adUnitId,
                e_2(e_2.a_2()),
                object : b_2() {
                    override fun g(adError: i_2) {
                        Log.d("Σημαίες", adError.b)
                        interstitialAd = null
                    }

                    override fun j(ad: a_2) {
                        Log.d("Σημαίες", "InterstitialManager => interstitialFrequency: "+interstitialFrequency)
                        Log.d("Σημαίες", "InterstitialManager => Ad was loaded.")
                        interstitialAd = ad
                        ad.c(listener)
                    }
                }
            )
        }
    }



    fun startWithInterstitial(_intent: Intent) {
        val activity = context as Activity
        intentToOpen = _intent
        // Needs played above 2, so at played 2 only the screen starts here, while
        // replayWithInterstitial would also use the ad; at played 4 both do.
        if (interstitialAd != null && played % interstitialFrequency == 0 && played > 2) {
            context.startActivity(intentToOpen)
            interstitialAd?.e(activity)
        } else {
            Log.d("Σημαίες", "The interstitial ad wasn't ready yet.")
            context.startActivity(intentToOpen)
        }
    }

    // Same as startWithInterstitial, but the ad may already show after the first play
    fun replayWithInterstitial(_intent: Intent) {
        val activity = context as Activity
        intentToOpen = _intent
        if (interstitialAd != null && played % interstitialFrequency == 0 && played > 0) {
            context.startActivity(intentToOpen)
            interstitialAd?.e(activity)
        } else {
            Log.d("Σημαίες", "The interstitial ad wasn't ready yet.")
            context.startActivity(intentToOpen)
        }
    }
}
