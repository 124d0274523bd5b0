/*
 * Opens the country list screen on a click by handing its intent to MainActivity's interstitial
 * manager via startWithInterstitial, not starting it directly.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.pelreza.geoquizflags.CountryList;
import com.pelreza.geoquizflags.MainActivity;

public final class OpenCountryListClickListener implements View.OnClickListener {

    public OpenCountryListClickListener (MainActivity aflite) {
        this.activity = aflite;
    }

    public final MainActivity activity;
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, CountryList.class);
        this.activity.interstitial.startWithInterstitial(intent);
    }
}
