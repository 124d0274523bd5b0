/*
 * Starts a round when a dialog button is clicked: it makes a new shared timer, plays the tick
 * sound if sound is on, and schedules ProgressTimerTask.
 */
package app.quiz.ui;

import android.content.DialogInterface;
import android.media.MediaPlayer;

import com.pelreza.geoquizflags.GameScreen;
import com.pelreza.geoquizflags.R;

import java.util.Timer;

public final class GameStartClickListener implements DialogInterface.OnClickListener{
    public final GameScreen screen;
    public GameStartClickListener(GameScreen screen) {
        this.screen = screen;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GameScreen.timer = new Timer();
        if (this.screen.soundOn) {
            this.screen.backgroundMusic = MediaPlayer.create(this.screen, R.raw.tick);
            // MediaPlayer.create returns null on failure, and the round then runs without sound.
            if (this.screen.backgroundMusic != null) {
                this.screen.backgroundMusic.setOnCompletionListener(this.screen);
                this.screen.backgroundMusic.start();
            }
        }

        // The first tick runs at once, then one every 100 ms.
        GameScreen.timer.scheduleAtFixedRate(new ProgressTimerTask(this.screen), 0L, 100L);
    }
}
