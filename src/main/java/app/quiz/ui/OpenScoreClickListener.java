/*
 * Opens the score screen on a click by handing its intent to MainActivity's interstitial manager
 * via startWithInterstitial, not starting it directly.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.pelreza.geoquizflags.MainActivity;
import com.pelreza.geoquizflags.Score;

public final class OpenScoreClickListener implements View.OnClickListener {

    public OpenScoreClickListener (MainActivity aflite) {
        this.activity = aflite;
    }

    public final MainActivity activity;
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, Score.class);
        this.activity.interstitial.startWithInterstitial(intent);
    }
}
