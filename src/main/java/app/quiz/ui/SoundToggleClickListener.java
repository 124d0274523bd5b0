/*
 * Flips the sound setting on a click, updates the button to match, and saves the new value under
 * "sound" in the "settings" preferences.
 */
package app.quiz.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.pelreza.geoquizflags.MainActivity;

public final class SoundToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SoundToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // soundOn ^= true flips the field and passes the new value on, so the button and the saved
        // preference agree.
        activity.updateSoundButton(activity.soundOn ^= true);
        // apply() writes asynchronously.
        SharedPreferences.Editor editor = activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.putBoolean("sound", activity.soundOn);
        editor.apply();
    }
}
