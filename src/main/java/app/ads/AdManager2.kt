/*
 * Sets up the banner in the calling activity. loadBannerAd finds the AdView with id adView and
 * passes it to onBannerAdInit. That method stores an m built from eight fixed ids as g of
 * s2_2.c(), then hands a new e_2 to the view.
 */
package app.ads

import a3.l0_2
import android.app.Activity
import android.content.Context
import android.util.Log
import com.pelreza.geoquizflags.R
import com.google.android.gms.ads.AdView
import r2.e_2
import r2.h_2
import r2.m
import y2.s2_2

class AdManager2 (private val context : Context) {

    init {
        Log.d("Σημαίες", "AdManager => Starting Google ADS ...")
    }

    fun loadBannerAd(){
        // The cast throws ClassCastException unless the context is an Activity, and that
        // activity's layout must already contain adView.
        val adView = (context as Activity).findViewById<AdView>(R.id.adView)

        onBannerAdInit(adView)
    }

    private fun onBannerAdInit(adView: AdView) {

        val testDeviceIds = l0_2.i(
            arrayOf(
                "32B31B07F400B512C14862A47F77B86C",
                "31487EB5F6443F506B4EF71476197BB8",
                "AF4F24E9D1675397630B2C590C8117C1",
                "B1DC05438E1238B610934E2196B02830",
                "4C5BAF6DC05CE9E6C9BE66330C079ED4",
                "CC607BEC5B069862DABEB3C8043E20C5",
                "841841B64793AB8817EE2D014B5BF6B5",
                "3A82A1FCB801B0BB482556D638D3AE05")
        )

        val requestConfiguration = m(ArrayList(testDeviceIds))

        val mobileAdsManager = s2_2.c()
        synchronized(mobileAdsManager.e) { mobileAdsManager.g = requestConfiguration }

        val builder = e_2.a_2()
        val adRequest = e_2(builder)
        (adView as h_2).a(adRequest)

    }


}
